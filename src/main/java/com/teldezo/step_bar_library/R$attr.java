/*
 * Integer resource ids for six custom view attributes. R$styleable's CustomProgressBar array lists
 * the same six ids in this same order.
 */
package com.teldezo.step_bar_library;

public final class R$attr {
	private R$attr() {}
	
	public static int cornerRadius=0x7f0401bf;
	
	public static int itemGap=0x7f040329;
	
	public static int itemHeight=0x7f04032a;
	
	public static int progressColor=0x7f0404df;
	
	public static int secondaryProgressColor=0x7f040521;
	
	public static int totalCount=0x7f0406cb;
}
