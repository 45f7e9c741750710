/*
 * Holds a fixed id and text plus a replaceable array of strings; the greeting endpoints read all
 * three into JSON.
 */
package com.teltelio.cloc.clocWS.hello;

public class Greeting {

    private final long id;
    private final String content;
    private String[] arrayString;

    public Greeting(long id, String content, String[] arrayString) {
        this.id = id;
        this.content = content;
        this.arrayString = arrayString;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

	/**
	 * Returns the stored array itself, so a caller's changes to its elements show up here.
	 */
	public String[] getArrayString() {
		return arrayString;
	}

	public void setArrayString(String[] arrayString) {
		this.arrayString = arrayString;
	}
}
