/*
 * Runs one level of a puzzle on an 8 by 8 board of bases. The level files supply the board and a
 * numbered help overlay, taps pick a jump direction for the frog, and a 100 ms timer thread
 * animates each jump. When a jump ends, reset lands the frog, empties the base it left, and checks
 * for completion (one occupied base left) or game over (no occupied base in the frog's row or
 * column). The row and column fields act as cursors while the files are parsed, then are set to 8
 * and bound the painting and check loops. Completion and game-over screens, replay and next level
 * all go through ButtonClickNotification and Initialize, which rebuilds the level.
 */
package com.selbelor.findtheway;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.tools.FileHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**********************************************************************************
 *   This canvas manages the whole game mechanism                                 *
 **********************************************************************************/

public class GameCanvas extends Canvas implements IMmitThreadInterface,
		IButtonInterface, IMmitSoundPlayerInterface {

	/**
	 * Ids passed to ButtonClass and handed back to ButtonClickNotification; the back id is also
	 * used by the back command set in the constructor.
	 */
	private final int BUTTON_ID_HELP = 1, BUTTON_ID_BACK = 2,
			BUTTON_ID_REPLAY = 3, BUTTON_ID_NEXT = 4;
	ButtonClass mButtonHelp, mButtonBack;
	Image mBackground;

	// Frog thread and it's timing information.
	private MMITThread mFrogThread;
	/**
	 * Timer period in milliseconds; a jump spans ten ticks (see reset), so about one second.
	 */
	private final int THREAD_SLEEP_FROG = 100;
	private final int THREAD_NUMBER_FROG = 1;

	// game states
	private final int STATE_PLAYING = 1;
	private final int STATE_COMPLETE = 2;
	private final int STATE_OVER = 3;
	/**
	 * Moves from PLAYING to COMPLETE one second after a single occupied base remains, or to OVER
	 * when the frog has no occupied base in line; Initialize returns it to PLAYING.
	 */
	private int GAME_STATE = STATE_PLAYING;

	// check whether game is loaded
	private boolean isLoading = false;

	private Frog mFrog;

	// various state for frog movement
	private final int STATE_RIGHT = 1;
	private final int STATE_LEFT = 2;
	private final int STATE_UP = 3;
	private final int STATE_DOWN = 4;
	private final int STATE_IDLE = 5;
	/**
	 * Direction chosen in pointerReleased for the current jump; the timer reads it each tick and
	 * reset puts it back to idle.
	 */
	private int FROG_MOVEMENT = STATE_IDLE;

	/**
	 * Target cell of the jump in progress, set when a move is found and read by reset and
	 * isGameOver.
	 */
	private int mTempRow = 0, mTempColumn = 0;
	public boolean isJump = false;
	/**
	 * Cell the frog stood on when the jump began; reset marks that base empty.
	 */
	int mFrogRow = 0, mFrogColumn = 0;

	/**
	 * Parse cursor while the level files are read: row is the horizontal index 0 to 7 (x =
	 * row*41), column the vertical one (y = column*25). Afterwards both hold 8 and bound the board
	 * loops.
	 */
	int row = 0, column = 0;
	/**
	 * Indexed [row][column], that is [x index][y index].
	 */
	Base[][] mBaseArray = new Base[8][8];
	/**
	 * Current top edge of the sliding game-over label; it starts at screen height and moves up 10
	 * pixels per tick.
	 */
	int mGameOverY = 0;

	Image mBlank, mGameOverLabel;
	int xCord = 0, yCord = 0;
	Image mGameOverbg;
	ButtonClass mButtonGameover[] = new ButtonClass[2];

	/**
	 * Horizontal step handed to RightMove and LeftMove, twice the number of cells jumped; a jump
	 * from cell 2 to cell 5 gives 6.
	 */
	int incr = 0;
	/**
	 * Digit images 0 to 9 used to draw the help numbers.
	 */
	private Image mImageNumber[] = new Image[10];
	/**
	 * Parallel vectors: element i of mSequenceRect is a cell position and element i of
	 * mSequenceCounting the number drawn there in the help overlay.
	 */
	private Vector mSequenceRect, mSequenceCounting;
	
	//to indicate whether to show help or not
	public boolean isShowHelp = false;
	
	//resource object to play sound effect
	public SoundPlayer mSoundPlayer;

	// to differentiate between various sound effect
	private final int COMPLETE_SOUND = 1;
	private final int JUMP_SOUND = 2;

	/**
	 * Counts up from -5 by one per tick during a jump; reset lands the frog when it reaches 5.
	 */
	int mVelocity = 0;

	// To handle event when Canvas loads or shows itself
	protected void showNotify() {
		super.showNotify();
		// Loads only while isLoading is false, which holds at first show and after Back; setting
		// it true at the end keeps a later show from rebuilding the level in progress.
		if (!isLoading) {
			for (int i = 0; i < mImageNumber.length; i++) {
				mImageNumber[i] = MMITMainMidlet.loadImage("help/" + i + ".png");
			}
			mBackground = MMITMainMidlet.loadImage("frog/bg.png");

			mButtonHelp = new ButtonClass("frog/help.png", "frog/help.png", 0,
					0, BUTTON_ID_HELP, this);
			mButtonBack = new ButtonClass("frog/back.png", "frog/backp.png", 0,
					0, BUTTON_ID_BACK, this);
			// Right-aligns the back button at the top of the screen.
			mButtonBack
					.SetCordinates(
							MMITMainMidlet.GetScreenWidth()
									- mButtonBack.GetWidthOfImage(), 0);

			incr = 0;
			xCord = 0;
			yCord = 0;
			mTempRow = 0;
			mTempColumn = 0;
			mFrogRow = 0;
			mFrogColumn = 0;
			mBaseArray = new Base[8][8];
			row = 0;
			column = 0;

			// fileRead fills mBaseArray and creates the frog; row and column are zeroed again
			// before ReadSolution because both parsers advance the same cursor.
			fileRead();
			row = 0;
			column = 0;
			ReadSolution();

			StartThread();

			isJump = false;
			// From here on row and column mean the board size for painting and checks.
			row = 8;
			column = 8;
			GAME_STATE = STATE_PLAYING;
			FROG_MOVEMENT = STATE_IDLE;
			isLoading = true;

			// Debug dump of the board, one screen row per line, showing the ids of occupied cells.
			for (int j = 0; j < row; j++) {
				for (int i = 0; i < column; i++) {
					if (mBaseArray[i][j].isEmpty == false) {

						System.out
								.print("i="
										+ i
										+ "j="
										+ j
										+ "["
										+ mBaseArray[i][j].FROG_BASE_ID_ROW
										+ "]"
										+ "["
										+ mBaseArray[i][j].FROG_BASE_ID_COLUMN
										+ "]"
										+ mBaseArray[i][j].isEmpty
										+ "\t");

					} else {
						System.out
								.print("i="
										+ i
										+ "j="
										+ j
										+ "["
										+ mBaseArray[i][j].FROG_BASE_ID_ROW
										+ "]"
										+ "["
										+ mBaseArray[i][j].FROG_BASE_ID_COLUMN
										+ "]" + "\t\t");
					}
				}
				System.out.println();
			}

			// The label starts just below the screen so the game-over timer can slide it up.
			loadGameOver();
			mGameOverY = MMITMainMidlet.GetScreenHeight();
		}
	}

	// Thread to play various sound effect
	private void playSound(final int id) {
		// Playback calls run on a new thread rather than the caller's; the jump sound first calls
		// stopPlayer with 20.
		if (SoundCheck.isSoundPlay) {
			new Thread(new Runnable() {
				public void run() {
					if (id == COMPLETE_SOUND) {
						mSoundPlayer.playSoundMP3("/res/sound/complete.mp3", 1);
					} else if (id == JUMP_SOUND) {
						mSoundPlayer.stopPlayer(20);
						mSoundPlayer.playSoundMP3("/res/sound/jump.mp3", 2);
					}
				}
			}).start();
		}
	}

	// Reading help text
	public void ReadSolution() {
		// Help text for the selected level: comma-separated tokens in the same cell order as the
		// board file. A token "#n" puts number n on that cell, and every token, marked or not,
		// advances the cursor one cell.
		InputStream is = getClass().getResourceAsStream(
				"/res/helptext/" + choice.LEVEL_SELECT + ".txt");
		int chars = 0;
		String str = null;
		try {
			while ((chars = is.read()) != -1) {
				if (chars == ',') {
					System.out.println("String=" + str);
					// trim drops line breaks that the file carries into a token.
					str = str.trim();
					if (str.startsWith("#") == true) {
						int value = 0;
						if (str.length() > 1) {
							value = Integer.parseInt(str.substring(1));
							loadSolution(row, column, value);
						}
					}

					// Eight tokens per line of cells: after row 7 the cursor wraps to row 0 of the
					// next column, so token 9 lands on (0,1).
					row++;
					if (row > 7) {
						column++;
						row = 0;
					}
					str = null;
				} else {
					if (str == null) {
						str = String.valueOf((char) chars);
					} else {
						str = str + String.valueOf((char) chars);
					}
				}
			}
			is.close();

		} catch (IOException ex) {

		}
	}

	// To load help info in vector
	public void loadSolution(int row, int column, int value) {
		// Uses the same 41 by 25 spacing as the bases so each number lines up with its cell.
		mSequenceRect.addElement(new Rectangle(row * 41, column * 25, 0, 0,
				false));
		mSequenceCounting.addElement(new Integer(value));
	}

	// Loading the layout of game over screen
	public void loadGameOver() {
		mBlank = MMITMainMidlet.loadImage("reset/blank.png");
		mGameOverLabel = MMITMainMidlet.loadImage("reset/over.png");
		mGameOverbg = MMITMainMidlet.loadImage("complete/bg.jpg");

		// The first button, image complete/1, gets Next; the second, complete/2, gets Replay.
		int buttonId[] = { BUTTON_ID_NEXT, BUTTON_ID_REPLAY };

		for (int i = 0; i < mButtonGameover.length; i++) {
			mButtonGameover[i] = new ButtonClass("complete/" + (i + 1)
					+ ".png", "complete/" + (i + 1) + "s.png", 0, 0,
					buttonId[i], this);
			xCord = 100;
			// Buttons stack downward from y=70 with 10 pixels between them; with 40-pixel images
			// they sit at y=70 and y=120.
			yCord = 70 + (mButtonGameover[i].GetHeightOfImage() + 10) * i;
			mButtonGameover[i].SetCordinates(xCord, yCord);
		}

	}

	public void StartThread() {
		// The null check keeps a second timer from starting when Initialize calls this while one
		// runs; StopThread clears the field so it can start again.
		if (mFrogThread == null) {
			mFrogThread = new MMITThread(this, THREAD_NUMBER_FROG);
			mFrogThread.StartThread(THREAD_SLEEP_FROG);
		}
	}

	public void StopThread() {
		if (mFrogThread != null) {
			mFrogThread.StopThread();
			mFrogThread = null;
		}
	}

	private void fileRead() {

		// Board for the selected level, one comma-ended token per cell in the order described in
		// ReadSolution. A token ending in "#" is an occupied base; one ending in FR, FL, FD or FU
		// is an occupied base holding the frog with that direction string; any other token is an
		// empty cell.
		InputStream is = getClass().getResourceAsStream(
				"/res/Solution/" + choice.LEVEL_SELECT + ".txt");
		int chars = 0;
		String str = null;
		try {
			while ((chars = is.read()) != -1) {
				if (chars == ',') {

					// endsWith still matches when a line break leads the token.
					if (str.endsWith("#")) {
						loadContent(row, column, false);

					} else if (str.endsWith("FR")) {
						loadFrog(row, column, false, "FR");

					} else if (str.endsWith("FL")) {
						loadFrog(row, column, false, "FL");

					} else if (str.endsWith("FD")) {
						loadFrog(row, column, false, "FD");

					} else if (str.endsWith("FU")) {
						loadFrog(row, column, false, "FU");

					} else {
						loadContent(row, column, true);
					}
					row++;
					if (row > 7) {
						column++;
						row = 0;
					}
					str = null;
				} else {
					if (str == null) {
						str = String.valueOf((char) chars);
					} else {
						str = str + String.valueOf((char) chars);
					}
				}
			}
			is.close();

		} catch (IOException ex) {

		}
	}

	// To load the base carrying the frog, and the frog itself
	public void loadFrog(int row, int column, boolean isEmpty, String direction) {
		Base base = new Base();
		base.load(row * 41, column * 25, isEmpty, row, column);
		mBaseArray[row][column] = base;
		mFrog = new Frog();
		mFrog.load(0, 0, row, column, direction);
		// Centres the frog horizontally on its base using the right-facing width and stands it on
		// the base's top edge.
		mFrog.setX(base.getX() + (base.mBaseWidth - mFrog.mFrogWidthRight) / 2);
		mFrog.setY(base.mBaseY - mFrog.mFrogHeight);
		System.out.println("row=" + row + "colum=" + column);
	}

	public void loadContent(int row, int column, boolean isEmpty) {
		Base base = new Base();
		base.load(row * 41, column * 25, isEmpty, row, column);
		mBaseArray[row][column] = base;
	}

	@Override
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// Presses are ignored in help or game-over state; closing the help is handled on release.
		if (isShowHelp == true || GAME_STATE == STATE_OVER)
			return;

		if (GAME_STATE == STATE_COMPLETE) {
			// A press on the ad banner is consumed before the buttons are checked.
			if (BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true))
				return;

			// Here a hit only leads to a repaint; the button actions arrive through
			// ButtonClickNotification.
			if (mButtonBack.IsButtonPointerPressed(x, y)) {
				if (MMITMainMidlet.IsHardwareBackKeySupported() == false) {
					repaint();
				}
			}

			for (int i = 0; i < mButtonGameover.length; i++) {
				if (mButtonGameover[i].IsButtonPointerPressed(x, y)) {
					repaint();
					break;
				}
			}

		} else if (GAME_STATE == STATE_PLAYING) {
			if (mButtonBack.IsButtonPointerPressed(x, y)) {
				// NOP
			}
			repaint();
		}

	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);

		if (GAME_STATE == STATE_OVER)
			return;
		// Any release while the help is shown just closes it.
		if (isShowHelp == true) {
			isShowHelp = false;
			repaint();
			return;
		}

		// Taps are ignored until the running jump lands.
		if (isJump)
			return;

		if (GAME_STATE == STATE_PLAYING) {

			if (mButtonHelp.IsButtonPointerPressed(x, y)) {
				isShowHelp = true;
				repaint();
				return;
			}

			// The axis on which the tap lies farther from the frog's reference point sets the
			// direction, and horizontal wins ties; a frog at (100,50) and a tap at (130,90) give
			// 30 against 40, so DOWN.
			int mMax = Math.max(Math.abs(x - mFrog.mFrogRectRight.GetX1()),
					Math.abs(y - mFrog.mFrogRectRight.GetY()));

			if (mMax == Math.abs(x - mFrog.mFrogRectRight.GetX1())) {
				if (x - mFrog.mFrogRectRight.GetX1() > 0) {
					FROG_MOVEMENT = STATE_RIGHT;
				} else {
					FROG_MOVEMENT = STATE_LEFT;
				}
			} else if (mMax == Math.abs(y - mFrog.mFrogRectRight.GetY())) {
				if (y - mFrog.mFrogRectRight.GetY() > 0) {
					FROG_MOVEMENT = STATE_DOWN;
				} else {
					FROG_MOVEMENT = STATE_UP;
				}
			}
		}
		// The move is worked out from the frog's cell ids, not its pixel position.
		mFrogRow = mFrog.FROG_BASE_ID_ROW;
		mFrogColumn = mFrog.FROG_BASE_ID_COLUMN;
		System.out.println("block2row=" + mFrogRow + "colum=" + mFrogColumn);
		switch (FROG_MOVEMENT) {

		case STATE_RIGHT:

			if (mFrogRow == 7)
				return;
			// Scans outward for the first occupied base in the frog's line, passing over empty
			// cells; if none exists no jump starts and the state falls back to idle below.
			for (int i = mFrogRow + 1; i < 8; i++) {
				if (mBaseArray[i][mFrogColumn].isEmpty == false) {
					isJump = true;
					mTempRow = i;
					mTempColumn = mFrogColumn;
					mVelocity = -5;
					mFrog.Jump(mVelocity);
					mFrog.FROG_FACE = mFrog.FACE_RIGHT;
					mFrog.mFrogFrame = 2;
					playSound(JUMP_SOUND);
					incr = 2 * Math.abs(i - mFrogRow);
					System.out.println("block3row=" + mTempRow + "colum="
							+ mTempColumn + "i=" + i + "j=" + mFrogColumn
							+ "FALSE" + incr);
					break;
				}
			}

			break;
		case STATE_LEFT:

			if (mFrogRow == 0)
				return;

			for (int i = mFrogRow - 1; i >= 0; i--) {
				if (mBaseArray[i][mFrogColumn].isEmpty == false) {
					isJump = true;
					mTempRow = i;
					mTempColumn = mFrogColumn;
					mVelocity = -5;
					mFrog.Jump(mVelocity);
					mFrog.FROG_FACE = mFrog.FACE_LEFT;
					mFrog.mFrogFrame = 2;
					playSound(JUMP_SOUND);
					incr = 2 * Math.abs(i - mFrogRow);
					System.out.println("block3row=" + mTempRow + "colum="
							+ mTempColumn + "i=" + i + "j=" + mFrogColumn
							+ "FALSE" + incr);
					break;
				}
			}

			break;
		case STATE_UP:
			if (mFrogColumn == 0)
				return;

			// Up means a smaller column index, that is a smaller y.
			for (int i = mFrogColumn - 1; i >= 0; i--) {
				if (mBaseArray[mFrogRow][i].isEmpty == false) {
					isJump = true;
					mTempRow = mFrogRow;
					mTempColumn = i;

					mVelocity = -5;
					mFrog.Jump(mVelocity);
					mFrog.FROG_FACE = mFrog.FACE_UP;
					mFrog.mFrogFrame = 1;
					playSound(JUMP_SOUND);
					System.out.println("block3row=" + mTempRow + "colum="
							+ mTempColumn + "i=" + mFrogRow + "j=" + i
							+ "FALSE");
					break;
				}
			}

			break;
		case STATE_DOWN:
			if (mFrogColumn == 7)
				return;

			for (int i = mFrogColumn + 1; i < 8; i++) {
				if (mBaseArray[mFrogRow][i].isEmpty == false) {
					isJump = true;
					mTempRow = mFrogRow;
					mTempColumn = i;
					mVelocity = -5;
					mFrog.Jump(mVelocity);
					mFrog.FROG_FACE = mFrog.FACE_DOWN;
					mFrog.mFrogFrame = 1;
					playSound(JUMP_SOUND);
					System.out.println("block3row=" + mTempRow + "colum="
							+ mTempColumn + "i=" + mFrogRow + "j=" + i
							+ "FALSE");
					break;
				}
			}

			break;
		}

		if (!isJump) {
			FROG_MOVEMENT = STATE_IDLE;
		}

	}

	// To handle event when canvas is moved to background
	protected void hideNotify() {
		super.hideNotify();
		// Resources are released only after Back has cleared isLoading; otherwise the level state
		// is kept for the next show.
		if (!isLoading) {
			StopThread();
			mButtonBack.ClearButton();
			mButtonHelp.ClearButton();
			mBackground = null;
			mGameOverbg = null;
			mGameOverLabel = null;
			mBlank = null;
			row = 0;
			column = 0;

			for (int i = 0; i < mButtonGameover.length; i++) {
				mButtonGameover[i].ClearButton();
			}
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < column; j++) {
					mBaseArray[i][j].clear();
				}
			}
			mSequenceCounting.removeAllElements();
			mSequenceRect.removeAllElements();
			mBaseArray = null;

			System.gc();
		}
		// Sounds stop whenever the canvas is hidden.
		mSoundPlayer.stopAllPlayer();
	}

	public GameCanvas(MainMIDlet mMidlet) {
		// Both vectors are created here, before the first showNotify, because the level loaders
		// append to them.
		setFullScreenMode(true);

		mSequenceRect = new Vector(1, 1);
		mSequenceCounting = new Vector(1, 1);

		mSoundPlayer = new SoundPlayer(this);

		// The back command follows the same path as the on-screen back button.
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
			public void Exit() {
				ButtonClickNotification(BUTTON_ID_BACK);
			}
		});
	}

	/**
	 * Required by the sound player interface; nothing happens when a sound finishes.
	 */
	public void MMITSoundPlayCompleted(int aNumber) {

	}

	protected void paint(Graphics g) {

		// Drawn first each frame so everything else paints over it.
		g.drawImage(mBackground, 0, 0, 0);

		int cl = g.getColor();
		g.setColor(0, 0, 0);
		g.drawString("L: " + choice.LEVEL_SELECT, 50, 5, 0);
		g.setColor(cl);

		// The help overlay replaces the normal board and buttons, then returns early.
		if (isShowHelp == true) {
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < column; j++) {
					mBaseArray[i][j].painthelp(g);
				}
			}
			for (int i = 0; i < mSequenceRect.size(); i++) {

				String number = ((Integer) mSequenceCounting.elementAt(i))
						.toString();
				for (int j = 0; j < number.length(); j++) {
					// Character codes '0' to '9' are 48 to 57, so value - 48 indexes the digit
					// image.
					int value = number.charAt(j);

					// The digits of a number are centred across the cell width and drawn just
					// above the cell; for a cell 40 wide, 10-pixel digits and "12", they start 10
					// and 20 pixels in.
					g.drawImage(
							mImageNumber[value - 48],
							((Rectangle) mSequenceRect.elementAt(i)).GetX()
									+ (mBaseArray[0][0].mBaseWidth
											- mImageNumber[value - 48]
													.getWidth()
											* number.length())
									/ 2
									+ mImageNumber[value - 48].getWidth() * j,
							((Rectangle) mSequenceRect.elementAt(i)).GetY()
									- mImageNumber[value - 48].getHeight(),
							incr);
				}
			}
			return;
		}

		mButtonHelp.DrawButtons(g);
		if (MMITMainMidlet.IsHardwareBackKeySupported() == false) {
			mButtonBack.DrawButtons(g);
		}

		for (int i = 0; i < row; i++) {
			for (int j = 0; j < column; j++) {
				mBaseArray[i][j].paint(g);
			}
		}

		mFrog.paint(g);

		// The completion overlay and its buttons draw over the board, then the banner, whose
		// change callback repaints.
		if (GAME_STATE == STATE_COMPLETE) {
			g.drawImage(mGameOverbg, 0, 0, 0);

			for (int i = 0; i < mButtonGameover.length; i++) {
				mButtonGameover[i].DrawButtons(g);
			}

			BannerStarterImpl.mAdsHandler.DrawGraphics(g, false, true,
					new IBannerChangeCallback() {
						public void BannerChangedNotification(boolean mShowingAds) {
							repaint();
						}
					}, 80, 15, this);
		} else if (GAME_STATE == STATE_OVER) {
			// Game over draws a blank layer with the label centred horizontally at its current
			// slide position.
			g.drawImage(mBlank, 0, 0, 0);
			g.drawImage(
					mGameOverLabel,
					(MMITMainMidlet.GetScreenWidth() - mGameOverLabel
							.getWidth()) / 2, mGameOverY, 0);

		}
	}

	// Lands the frog on its target base once the jump has finished
	public void reset() {
		// mVelocity starts at -5 and gains one per tick, so this first holds on the tenth tick.
		if (mVelocity >= 5) {
			System.out.println("block4row=" + mTempRow + "colum=" + mTempColumn);
			// Cases 1 to 4 centre with the right, left, up and down frame widths; the frog then
			// stands 5 pixels lower than at load time.
			switch (mFrog.FROG_FACE) {

			case 1:
				mFrog.setX(mBaseArray[mTempRow][mTempColumn].mBaseX
						+ (mBaseArray[mTempRow][mTempColumn].mBaseWidth - mFrog.mFrogWidthRight)
						/ 2);
				break;
			case 2:
				mFrog.setX(mBaseArray[mTempRow][mTempColumn].mBaseX
						+ (mBaseArray[mTempRow][mTempColumn].mBaseWidth - mFrog.mFrogWidthLeft)
						/ 2);
				break;
			case 3:
				mFrog.setX(mBaseArray[mTempRow][mTempColumn].mBaseX
						+ (mBaseArray[mTempRow][mTempColumn].mBaseWidth - mFrog.mFrogWidthUp)
						/ 2);
				break;
			case 4:
				mFrog.setX(mBaseArray[mTempRow][mTempColumn].mBaseX
						+ (mBaseArray[mTempRow][mTempColumn].mBaseWidth - mFrog.mFrogWidthDown)
						/ 2);
				break;

			}
			mFrog.setY(mBaseArray[mTempRow][mTempColumn].mBaseY
					- mFrog.mFrogHeight + 5);
			mFrog.stopJump();
			mFrog.mFrogFrame = 0;
			mFrog.mFrogRight.setFrame(mFrog.mFrogFrame);
			mFrog.mFrogLeft.setFrame(mFrog.mFrogFrame);
			mFrog.mFrogUp.setFrame(mFrog.mFrogFrame);
			mFrog.mFrogDown.setFrame(mFrog.mFrogFrame);
			// The base just left is emptied, so each jump removes one occupied base.
			mBaseArray[mFrogRow][mFrogColumn].isEmpty = true;
			mFrog.FROG_BASE_ID_ROW = mTempRow;
			mFrog.FROG_BASE_ID_COLUMN = mTempColumn;
			isJump = false;
			incr = 0;
			FROG_MOVEMENT = STATE_IDLE;

			// Skipped once the state is already COMPLETE; the state change waits one second on a
			// new thread so the landing is shown first.
			if (CheckingLevelCompletion() == true) {
				if (GAME_STATE != STATE_COMPLETE) {
					new Thread(new Runnable() {

						public void run() {
							try {
								Thread.sleep(1000);
								GAME_STATE = STATE_COMPLETE;
								playSound(COMPLETE_SOUND);
								BannerStarterImpl.mAdsHandler
										.StartFullScreenAdsSkipIfFull(MainMIDlet.mMainMidletS.mGameCanvas);
								repaint();

							} catch (InterruptedException ex) {
							}
						}
					}).start();

					// Records the next level as unlocked only when it is above the stored unlock
					// level.
					if (choice.LEVEL_SELECT + 1 > choice.mUnlockLevel) {
						FileHandler.WriteData("LevelUnlock.txt",
								String.valueOf(choice.LEVEL_SELECT + 1));
					}

				}
			} else if (isGameOver() == true) {
				GAME_STATE = STATE_OVER;
			}
		}
	}

	/**
	 * Game over when no occupied base besides the frog's target lies in its column line or row
	 * line, so no move remains; a frog landing at (3,2) with the only other base at (5,6) ends the
	 * game.
	 */
	public boolean isGameOver() {
		for (int j = 0; j < 8; j++) {
			if (mBaseArray[j][mTempColumn].isEmpty == false)
				if (j != mTempRow)
					return false;
		}
		for (int j = 0; j < 8; j++) {
			if (mBaseArray[mTempRow][j].isEmpty == false)
				if (j != mTempColumn)
					return false;
		}

		return true;
	}

	/**
	 * Counts occupied bases; exactly one left, the frog's own, means the level is solved.
	 */
	public boolean CheckingLevelCompletion() {
		int check = 0;
		for (int j = 0; j < row; j++) {
			for (int i = 0; i < column; i++) {
				if (mBaseArray[i][j].isEmpty == false) {
					check++;
				}
			}
			System.out.println();
		}

		if (check == 1)
			return true;
		else
			return false;
	}

	/**
	 * On each tick while game over, the label slides up and the level restarts once it passes
	 * centre. During a jump, the frog advances one step and reset tests for landing.
	 */
	public void MMITThreadNotificationCallback(int aNumber) {
		switch (aNumber) {
		case THREAD_NUMBER_FROG:
			if (GAME_STATE == STATE_OVER) {
				// With a 320-pixel screen and a 40-pixel label the threshold is 140: the label
				// moves while its y is at least 140, stops at 130, and the next tick restarts the
				// level.
				if (mGameOverY >= (MMITMainMidlet.GetScreenHeight() - mGameOverLabel
						.getHeight()) / 2) {
					mGameOverY -= 10;
				} else {
					Initialize();
					BannerStarterImpl.mAdsHandler
							.StartFullScreenAdsSkipIfFull(MainMIDlet.mMainMidletS.mGameCanvas);
				}
				repaint();
				return;
			}
			if (isJump == false)
				return;
			switch (FROG_MOVEMENT) {
			case STATE_RIGHT:
				mFrog.RightMove(incr);
				mFrog.update();
				mVelocity += 1;
				reset();
				break;
			case STATE_LEFT:
				mFrog.LeftMove(incr);
				mFrog.update();
				mVelocity += 1;
				reset();
				break;
			case STATE_UP:
				mFrog.UpMove();
				mFrog.update();
				mVelocity += 1;
				reset();
				break;
			case STATE_DOWN:
				mFrog.DownMove();
				mFrog.update();
				mVelocity += 1;
				reset();
				break;

			}
			break;

		}
		repaint();

	}

	/**
	 * Rebuilds the level from the files for replay or next level, in the same order as showNotify:
	 * clear the vectors, read the board, read the help, then switch row and column to the board
	 * size.
	 */
	public void Initialize() {
		mGameOverY = MMITMainMidlet.GetScreenHeight();
		xCord = 0;
		yCord = 0;
		mTempRow = 0;
		mTempColumn = 0;
		mFrogRow = 0;
		mFrogColumn = 0;
		mSequenceCounting.removeAllElements();
		mSequenceRect.removeAllElements();
		mBaseArray = new Base[8][8];
		row = 0;
		column = 0;

		fileRead();
		row = 0;
		column = 0;
		ReadSolution();

		StartThread();

		isJump = false;
		row = 8;
		column = 8;
		GAME_STATE = STATE_PLAYING;
		FROG_MOVEMENT = STATE_IDLE;
		isLoading = true;

		for (int j = 0; j < row; j++) {
			for (int i = 0; i < column; i++) {
				if (mBaseArray[i][j].isEmpty == false) {

					System.out
							.print("i="
									+ i
									+ "j="
									+ j
									+ "["
									+ mBaseArray[i][j].FROG_BASE_ID_ROW
									+ "]"
									+ "["
									+ mBaseArray[i][j].FROG_BASE_ID_COLUMN
									+ "]" + mBaseArray[i][j].isEmpty + "\t");

				} else {
					System.out.print("i=" + i + "j=" + j + "["
							+ mBaseArray[i][j].FROG_BASE_ID_ROW + "]" + "["
							+ mBaseArray[i][j].FROG_BASE_ID_COLUMN + "]"
							+ "\t\t");
				}
			}
			System.out.println();
		}
	}

	public void ButtonClickNotification(int aId) {
		switch (aId) {
		case BUTTON_ID_HELP:
			isShowHelp = true;
			break;
		case BUTTON_ID_BACK:
			// Clearing isLoading lets hideNotify release resources and lets showNotify reload on
			// return; the level canvas is passed to the ad handler.
			isLoading = false;
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMIDlet.mMainMidletS.mLevelCanvas);
			break;
		case BUTTON_ID_REPLAY:
			Initialize();
			break;
		case BUTTON_ID_NEXT:
			// Next level stops at 10.
			choice.LEVEL_SELECT = choice.LEVEL_SELECT + 1;
			if (choice.LEVEL_SELECT > 10) {
				choice.LEVEL_SELECT = 10;
			}
			Initialize();
			break;
		}
		repaint();
	}

}
