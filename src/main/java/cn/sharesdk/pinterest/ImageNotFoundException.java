/*
 * Checked exception with no members, reported through onError when the share has no usable image.
 */
package cn.sharesdk.pinterest;

public class ImageNotFoundException extends Exception {
}
