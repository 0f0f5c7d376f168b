package com.teldezo.step_bar_library;

public final class R$styleable {
	private R$styleable() {}
	
	/**
	 * The offset constants below index into this array. obtainStyledAttributes returns values in
	 * this array's order, so CustomProgressBar_itemHeight=2 reads the value for id 0x7f04032a.
	 * Reordering ids without updating the offsets reads the wrong attribute.
	 */
	public static int[] CustomProgressBar = { 0x7f0401bf, 0x7f040329, 0x7f04032a, 0x7f0404df, 0x7f040521, 0x7f0406cb };
	/**
	 * <p>This symbol is the offset where the {@link R$attr#cornerRadius}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_cornerRadius=0;
	/**
	 * <p>This symbol is the offset where the {@link R$attr#itemGap}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_itemGap=1;
	/**
	 * <p>This symbol is the offset where the {@link R$attr#itemHeight}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_itemHeight=2;
	/**
	 * <p>This symbol is the offset where the {@link R$attr#progressColor}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_progressColor=3;
	/**
	 * <p>This symbol is the offset where the {@link R$attr#secondaryProgressColor}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_secondaryProgressColor=4;
	/**
	 * <p>This symbol is the offset where the {@link R$attr#totalCount}
	 * attribute's value can be found in the {@link #CustomProgressBar} array.
	 */
	public static int CustomProgressBar_totalCount=5;
}
