package com.teltelio.cloc.utils;

/**
 * Java Utils
 *  
 * */
public class JavaUtils {

}
