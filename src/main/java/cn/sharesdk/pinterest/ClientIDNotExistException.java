/*
 * Checked exception with no members, reported through onError when the share has no client ID.
 */
package cn.sharesdk.pinterest;

public class ClientIDNotExistException extends Exception {
}
