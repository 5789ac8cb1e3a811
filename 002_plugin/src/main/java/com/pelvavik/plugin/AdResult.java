/*
 * Carries the outcome of an ad load: a type code plus either a typed data payload or a width,
 * height and tag, with hasData checking the payload.
 */
package com.pelvavik.plugin;

// Ad loading result
public class AdResult<T> {
	public int type;
	public int width;
	public int height;
	public T data;
	public String tag;

	public AdResult(int type, T result) {
		this.type = type;
		this.data = result;
	}

	public AdResult(int type, int width, int height, String tag) {
		this.type = type;
		this.width = width;
		this.height = height;
		this.tag = tag;
	}

	public boolean hasData() {
		return this.data != null;
	}

}
