/*
 * Checked exception with no members, reported through onError when the Pinterest app isn't
 * installed.
 */
package cn.sharesdk.pinterest;

public class PinterestClientNotExistException extends Exception {
}
