/*
 * Declares a public class with no fields or methods of its own.
 */
package com.teltelio.cloc.utils;

public class JavaValidation {

}
