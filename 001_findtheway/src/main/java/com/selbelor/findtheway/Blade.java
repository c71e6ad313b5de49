/*
 * A falling blade obstacle: load picks a random blade image, splits it into a two-frame sprite at
 * the given spot, and each update flips the frame and moves it down. Load must run before update
 * or paint, which use the sprite.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Blade {
	
	Image mBladeImage;
	Sprite mBlade;
	Random random;
	

	int mBladeX;
	int mBladeY;
	int mBladeWidth;
	int mBladeHeight;
	int mBladeFrame = 0;
	int mBladeIncreaseSpeed = 6;
	int mScreenWidth;
	int mScreenHeight;
	
	
	boolean isCollided = false;
	
	public Blade() {
		random = new Random();		
		mScreenHeight = MMITMainMidlet.GetScreenHeight();
		mScreenWidth = MMITMainMidlet.GetScreenWidth();
	}
	
	public void setX(int X){
		mBladeX = X;
	}
	
	public void setY(int Y){
		mBladeY = Y;
	}
	
	public int getX(){
		return mBladeX;
	}
	
	public int getY(){
		return mBladeY;
	}

	public void load(int X,int Y) {
		
		mBladeX = X;
		mBladeY = Y;
		
		mBladeImage = MMITMainMidlet.loadImage("blade/" + getrandom(1, 4)
				+ ".png");
		
		// The image holds two animation frames side by side
		mBladeWidth = mBladeImage.getWidth() / 2;
		mBladeHeight = mBladeImage.getHeight();
		mBladeFrame = 0;
		mBlade = new Sprite(mBladeImage, mBladeWidth, mBladeHeight);

		mBlade.setPosition(mBladeX, mBladeY);		
		mBlade.setFrame(mBladeFrame);

		// Each loaded blade falls 7 units per update rather than the initial 6.
		mBladeIncreaseSpeed = 7;
	}
	
	
	

	

	public int getrandom(int min, int max) {

		// nextInt(max) yields 0 to max-1, so getrandom(1, 4) returns 1 to 4.
		return (min + random.nextInt(max));

	}



	public void setFrame() {
		mBladeFrame++;
		// This cycles frames 0, 1, 0, matching the two frames in the image.
		if (mBladeFrame > 1) {
			mBladeFrame = 0;
		}
		mBlade.setFrame(mBladeFrame);
	}

	public void update(Vector mBladeVector) {
		
		

		setFrame();
		mBladeY = mBladeY + mBladeIncreaseSpeed;

	}

	
	
	public void paint(Graphics g) {
		
		// Update changes only mBladeY, so the sprite is moved here before drawing.
		mBlade.setPosition(mBladeX, mBladeY);
		mBlade.paint(g);
		

	}
}
