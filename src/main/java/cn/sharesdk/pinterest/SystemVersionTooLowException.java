/*
 * Checked exception with no fields, constructors or messages of its own.
 */
package cn.sharesdk.pinterest;

public class SystemVersionTooLowException extends Exception {
}
