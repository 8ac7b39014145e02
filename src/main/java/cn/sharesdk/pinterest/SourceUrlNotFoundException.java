/*
 * Checked exception with no members, reported through onError when an image has no link to go with
 * it.
 */
package cn.sharesdk.pinterest;

public class SourceUrlNotFoundException extends Exception {
}
