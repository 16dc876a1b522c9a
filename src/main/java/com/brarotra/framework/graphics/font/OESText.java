package com.brarotra.framework.graphics.font;

/** A text for the renderer to draw: its words, its left-top corner in screen pixels and its font size. */
public class OESText
{
	private String text;
	private int left;
	private int top;
	private int fontSize;

	public void setLeftTop(int left, int top)
	{
		this.left = left;
		this.top = top;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
