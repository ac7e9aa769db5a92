/*
 * A class with no fields and only an empty public constructor.
 */
package com.torveto.entity.umeng;

public class Umeng {
	
	public Umeng() {

	}
}
