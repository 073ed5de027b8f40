/*
 * Builds and runs a character-learning screen. show() first sizes and places atlas images and two
 * animated actors in 1920 by 1080 coordinates, then builds nine labels on the image_heiban board,
 * adds everything to a new Stage and starts looping drift, pulse and animation actions. One shared
 * InputListener handles taps on the exit, sound, start, previous and next images, telling them
 * apart by event target. Previous and next move currenthangziIndex through 0 to 9 and refill the
 * labels from Resource.hangzicontent, offset by ten rows per M.getUnitIndex() value. Start plays
 * five sounds and highlights the labels on a fourteen-second timeline of delayed actions, during
 * which isReading blocks further taps on start, previous and next.
 */
package com.example.babykownchinesecharacter;

import static com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP;
import static com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.AnimActor.ANIM_MODE;
import com.example.babykownchinesecharacter.Actor.AnimActor.ANIM_STATE;
import com.example.babykownchinesecharacter.Actor.AnimCallBack;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;
import com.example.babykownchinesecharacter.resource.Resource;

public class XueHanziScreen extends AbstractBaseScreen {

	/**
	 * Same object as the game passed to the constructor, held under the M type for its sound,
	 * music and unit-sound calls.
	 */
	private M mainGame;
	private Stage stage;
	private Image image_exit;
	private Image image_soundon;
	private Image image_soundoff;
	private Image image_bg;

	private Image img_baiyun1;
	private Image img_baiyun2;
	private Image img_baiyun3;
	private Image img_shuibo1;
	private Image img_shuibo2;
	private Image img_shuibo3;
	private Image img_shuibo4;
	private Image img_shuibo5;
	private Image img_shuibo6;
	private Image img_lantian;

	/**
	 * Frame lists read from xuehanzialtas in getAssertManagerResoure(); guangshu feeds
	 * guangshuActor and the three konglong lists feed the three animations of konglongActor.
	 */
	public Array<AtlasRegion> guangshu;
	public Array<AtlasRegion> konglong1;
	public Array<AtlasRegion> konglong2;
	public Array<AtlasRegion> konglong3;

	private Image img_start;
	private Image img_prev;
	private Image img_next;

	private Image image_heiban;

	/**
	 * True from the start of readhangzicontent() until its final action runs about 14 seconds
	 * later; while it is set, taps on start, previous and next are ignored.
	 */
	private boolean isReading = false;
	/**
	 * Position within the current unit, kept between 0 and 9 by the previous and next handlers;
	 * both the label row and the sound number add M.getUnitIndex() * 10 to it.
	 */
	private int currenthangziIndex = 0;

	private Label label1;
	private Label label2;
	private Label label3;
	private Label label4;
	private Label label5;
	private Label label6;
	private Label labelp3;
	private Label labelp4;
	private Label labelp5;

	/**
	 * Holds the nine labels in the order setLablegroup() adds them; the reset step in
	 * readhangzicontent() walks the first nine children by index, so that order must hold.
	 */
	public Group lablegroup;

	AnimActor guangshuActor;
	AnimActor konglongActor;

	public XueHanziScreen(AbstractBaseGame game) {
		super(game);

		// The constructor throws ClassCastException if game is not an M.
		mainGame = (M) game;
	}

	@Override
	public void render(float delta) {

		// Clears to white each frame; stage.act() then advances every delay, move and scale
		// action, so the reading timeline only progresses while render runs.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Must run before setLablegroup(), because the labels are placed relative to image_heiban,
	 * which is created here.
	 */
	public void getAssertManagerResoure() {

		img_baiyun1 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("baiyun1"));

		img_baiyun2 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("baiyun2"));

		img_baiyun3 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("baiyun3"));

		// Atlas art is scaled from an 800 by 480 layout to the 1920 by 1080 coordinates used by
		// every position below; for example, a 100 by 50 region becomes 240 by 112.5.
		img_baiyun1.setSize(img_baiyun1.getWidth() * 1920 / 800,
				img_baiyun1.getHeight() * 1080 / 480);
		
		

		img_baiyun2.setSize(img_baiyun2.getWidth() * 1920 / 800,
				img_baiyun2.getHeight() * 1080 / 480);
		img_baiyun3.setSize(img_baiyun3.getWidth() * 1920 / 800,
				img_baiyun3.getHeight() * 1080 / 480);
		// The three cloud images share the top edge; the shuibo rows below read img_baiyun1's Y,
		// so these positions must be set first.
		img_baiyun1.setPosition(0, 1080 - img_baiyun1.getHeight());
		img_baiyun2.setPosition(0, 1080 - img_baiyun2.getHeight());
		img_baiyun3.setPosition(0, 1080 - img_baiyun3.getHeight());

		img_shuibo1 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-1"));
		img_shuibo2 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-2"));

		img_shuibo1.setSize(img_shuibo1.getWidth() * 1920 / 800,
				img_shuibo1.getHeight() * 1080 / 480);
		img_shuibo2.setSize(img_shuibo2.getWidth() * 1920 / 800,
				img_shuibo2.getHeight() * 1080 / 480);

		// The first pair sits 60 and 20 units below the clouds, right-aligned; show() moves them
		// back to these same X values on each loop.
		img_shuibo1.setPosition(1920 - img_shuibo1.getWidth() - 50,
				img_baiyun1.getY() - 60);
		img_shuibo2.setPosition(1920 - img_shuibo2.getWidth() - 20,
				img_baiyun1.getY() - 20);

		img_shuibo3 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-1"));
		img_shuibo4 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-2"));

		img_shuibo3.setSize(img_shuibo3.getWidth() * 1920 / 800,
				img_shuibo3.getHeight() * 1080 / 480);
		img_shuibo4.setSize(img_shuibo4.getWidth() * 1920 / 800,
				img_shuibo4.getHeight() * 1080 / 480);
		// img_shuibo3 and 4 use the same regions as 1 and 2, so borrowing those widths centres
		// them around x = 960.
		img_shuibo3.setPosition(960 - img_shuibo1.getWidth() / 2 - 30,
				img_baiyun1.getY() - 60);
		img_shuibo4.setPosition(960 - img_shuibo2.getWidth() / 2,
				img_baiyun1.getY() - 20);

		img_shuibo5 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-1"));
		img_shuibo6 = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shuibo-2"));

		img_shuibo5.setSize(img_shuibo5.getWidth() * 1920 / 800,
				img_shuibo5.getHeight() * 1080 / 480);
		img_shuibo6.setSize(img_shuibo6.getWidth() * 1920 / 800,
				img_shuibo6.getHeight() * 1080 / 480);

		// The third pair starts at the left edge, at the same heights as the other pairs.
		img_shuibo5.setPosition(0, img_baiyun1.getY() - 60);
		img_shuibo6.setPosition(30, img_baiyun1.getY() - 20);

		guangshu = Assets.instance.assetgetScreenSource.xuehanzialtas
				.findRegions("guangshu");

		// 恐龙动画
		konglong1 = Assets.instance.assetgetScreenSource.xuehanzialtas
				.findRegions("konglong1");
		konglong2 = Assets.instance.assetgetScreenSource.xuehanzialtas
				.findRegions("konglong2");
		konglong3 = Assets.instance.assetgetScreenSource.xuehanzialtas
				.findRegions("konglong3");

		// Frames change every 0.5 seconds, and the animation repeats.
		guangshuActor = new AnimActor(new Animation(0.5f, guangshu,
				LOOP));

		// getRegionWidth() returns an int, so this product is divided with integer truncation; a
		// width of 101 gives 193920 / 800 = 242 rather than 242.4.
		guangshuActor.setSize(guangshu.get(0).getRegionWidth() * 1920 / 800,
				guangshu.get(0).getRegionHeight() * 1080 / 480);

		guangshuActor.setPosition(0, 1080 - guangshuActor.getHeight());
		
		img_lantian = new Image(Assets.instance.assetgetScreenSource.region_lantian);
		img_lantian.setSize(img_lantian.getWidth() * 1920 / 800,
				img_lantian.getHeight() * 1080 / 480);

		img_lantian.setPosition(0, 1080 - img_lantian.getHeight());

		image_heiban = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("heiban"));
		image_heiban.setSize(image_heiban.getWidth() * 1920 / 800,
				image_heiban.getHeight() * 1080 / 480);
		// Fixed board position; the dinosaur, the start button and every label are placed from
		// this board's bounds, so moving it moves them too.
		image_heiban.setPosition(177.6f, 166.5f);

		// The first two animations loop at 0.5 seconds per frame; the third uses NORMAL play mode
		// at 0.2 seconds per frame, so it stops on its last frame.
		konglongActor = new AnimActor(new Animation(0.5f, konglong1, LOOP),
				new Animation(0.5f, konglong2, LOOP), new Animation(0.2f,
						konglong3, NORMAL));

		konglongActor.setSize(konglong1.get(0).getRegionWidth() * 1920 / 800,
				konglong1.get(0).getRegionHeight() * 1080 / 480);
		// Places the dinosaur from the board's right edge and below its bottom; 105 * 3 / 2f
		// evaluates in float to 157.5.
		konglongActor.setPosition(image_heiban.getX() + image_heiban.getWidth()
				- 44 * 6, image_heiban.getY() - 105 * 3 / 2f);

		img_start = new Image(Assets.instance.assetgetScreenSource.region_start);

		img_start.setSize(img_start.getWidth() * 1920 / 800,
				img_start.getHeight() * 1080 / 480);

		// Puts the start image in the board's top-right corner with a 30-unit margin.
		img_start.setPosition(image_heiban.getX() + image_heiban.getWidth()
				- img_start.getWidth() - 30,
				image_heiban.getY() + image_heiban.getHeight()
						- img_start.getHeight() - 30);
		img_prev = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("shangyiti"));
		img_next = new Image(
				Assets.instance.assetgetScreenSource.xuehanzialtas
						.findRegion("xiayiti"));

		img_prev.setSize(img_prev.getWidth() * 1920 / 800,
				img_prev.getHeight() * 1080 / 480);

		img_next.setSize(img_next.getWidth() * 1920 / 800,
				img_next.getHeight() * 1080 / 480);

		// 1080 / 2 is the integer 540, so the arrows are centred vertically on the screen, 5 units
		// in from each side.
		img_prev.setPosition(5, 1080 / 2 - img_prev.getHeight() / 2);
		img_next.setPosition(1920 - img_next.getWidth() - 5,
				1080 / 2 - img_next.getHeight() / 2);
		

		image_bg = new Image(Assets.instance.assetgetScreenSource.region_bg);

		image_bg.setSize(image_bg.getWidth() * 1920 / 800,
				image_bg.getHeight() * 1080 / 480);
		image_bg.setPosition(0, 0);

		image_exit = new Image(Assets.instance.assetgetScreenSource.region_exit);
		image_soundon = new Image(
				Assets.instance.assetgetScreenSource.region_soundon);
		image_soundoff = new Image(
				Assets.instance.assetgetScreenSource.region_soundoff);

		image_exit.setSize(image_exit.getWidth() * 1920 / 800,
				image_exit.getHeight() * 1080 / 480);

		image_soundon.setSize(image_soundon.getWidth() * 1920 / 800,
				image_soundon.getHeight() * 1080 / 480);

		image_soundoff.setSize(image_soundoff.getWidth() * 1920 / 800,
				image_soundoff.getHeight() * 1080 / 480);

		// The sound on and off images share one spot in the top-right corner; show() and the touch
		// handler keep one visible and hide the other.
		image_exit.setPosition(5, 1080 - image_exit.getHeight() - 5);
		image_soundon.setPosition(1920 - image_soundon.getWidth() - 5, 1080
				- image_soundon.getHeight() - 5);
		image_soundoff.setPosition(1920 - image_soundoff.getWidth() - 5, 1080
				- image_soundoff.getHeight() - 5);

	}

	public void setLablegroup() {

		lablegroup = new Group();
		// One style with a white font colour is shared by all nine labels; a later setColor tints
		// a label, which readhangzicontent() uses for its yellow highlight and its white reset.
		Label.LabelStyle labelStyle = new Label.LabelStyle();

		labelStyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
		labelStyle.fontColor = new Color(1, 1, 1, 1);

		label1 = new Label("yī", labelStyle);

		label1.setPosition(image_heiban.getX() + image_heiban.getWidth() / 2
				- label1.getWidth() / 2,
				image_heiban.getY() + image_heiban.getHeight() - label1.getHeight() / 2
						- 55);

		label2 = new Label("一", labelStyle);
		label2.setPosition(image_heiban.getX() + image_heiban.getWidth() / 2
				- label2.getWidth() / 2,
				image_heiban.getY() + image_heiban.getHeight()
						- label1.getHeight() - 20 - label2.getHeight());
		// Doubles label2's drawn text; its position was computed before this scale was applied.
		label2.setFontScale(2);
		label3 = new Label("一个", labelStyle);
		// label3 to label5 are spread around the quarter, half and three-quarter points of the
		// board, 40 units below its middle.
		label3.setPosition(image_heiban.getX() + image_heiban.getWidth() / 4
				- label3.getWidth() / 4 - 30, image_heiban.getY() + image_heiban.getHeight() / 2
				- label3.getHeight() / 2 - 40);

		label4 = new Label("一头", labelStyle);
		label4.setPosition(image_heiban.getX() + image_heiban.getWidth() * 2
				/ 4 - label4.getWidth() / 4 - 10, image_heiban.getY() + image_heiban.getHeight()
				/ 2 - label4.getHeight() / 2 - 40);

		label5 = new Label("一只", labelStyle);
		label5.setPosition(image_heiban.getX() + image_heiban.getWidth() * 3
				/ 4 - label5.getWidth() / 4 +10, image_heiban.getY() + image_heiban.getHeight()
				/ 2 - label5.getHeight() / 2 - 40);

		label6 = new Label("我有一个大大的红苹果。", labelStyle);
		label6.setPosition(image_heiban.getX() + image_heiban.getWidth() / 2
				- label6.getWidth() / 2, image_heiban.getY());

		// Each pinyin label reuses the X formula of the character label paired with it, including
		// that label's width, so their left edges line up; its Y is the board's vertical middle,
		// above the characters.
		labelp3 = new Label("yī gè", labelStyle);
		labelp3.setPosition(image_heiban.getX() + image_heiban.getWidth() / 4
				- label3.getWidth() / 4 - 30, image_heiban.getY() + image_heiban.getHeight()
				/ 2);
		labelp4 = new Label("yī tóu", labelStyle);
		labelp4.setPosition(image_heiban.getX() + image_heiban.getWidth() * 2
				/ 4 - label4.getWidth() / 4 - 10, image_heiban.getY() + image_heiban.getHeight()
				/ 2);
		labelp5 = new Label("yī zhī", labelStyle);
		labelp5.setPosition(image_heiban.getX() + image_heiban.getWidth() * 3
				/ 4 - label5.getWidth() / 4 +10, image_heiban.getY() + image_heiban.getHeight()
				/ 2);

		// The order of these calls fixes the child indices 0 to 8 that the reset loop in
		// readhangzicontent() relies on.
		lablegroup.addActor(label1);
		lablegroup.addActor(label2);
		lablegroup.addActor(label3);
		lablegroup.addActor(label4);
		lablegroup.addActor(label5);
		lablegroup.addActor(label6);
		lablegroup.addActor(labelp3);
		lablegroup.addActor(labelp4);
		lablegroup.addActor(labelp5);

	}

	/**
	 * Fills the nine labels from one row of Resource.hangzicontent; the row is index plus ten per
	 * M.getUnitIndex() value, so unit 2 and index 3 read row 23. Each row needs at least nine
	 * entries, used in order for label1 to label6, then labelp3 to labelp5.
	 */
	public void sethangziContent(int index) {

		index += M.getUnitIndex() * 10;

		label1.setText(Resource.hangzicontent[index][0]);
		label2.setText(Resource.hangzicontent[index][1]);
		label3.setText(Resource.hangzicontent[index][2]);
		label4.setText(Resource.hangzicontent[index][3]);
		label5.setText(Resource.hangzicontent[index][4]);
		label6.setText(Resource.hangzicontent[index][5]);
		labelp3.setText(Resource.hangzicontent[index][6]);
		labelp4.setText(Resource.hangzicontent[index][7]);
		labelp5.setText(Resource.hangzicontent[index][8]);
		
		// Re-centres the sentence, then shifts it by half of label2's width for each character
		// beyond ten; a 14-character sentence moves two label2 widths left, and an 8-character one
		// moves one width right.
		label6.setPosition(image_heiban.getX() + image_heiban.getWidth() / 2
				- label6.getWidth() / 2 - (Resource.hangzicontent[index][5].length()-10)*label2.getWidth()/2, image_heiban.getY() + 40);

	}

	/**
	 * Schedules the whole reading as delayed actions, all counted from this call: at 2, 4, 6, 8
	 * and 10 seconds a unit sound plays and its labels turn yellow, and 4 seconds after the last
	 * one everything resets.
	 */
	public void readhangzicontent() {
		isReading = true;

		// Start and both arrows stay hidden for the whole reading, which is why the reset step
		// shows them again.
		img_start.setVisible(false);
		img_prev.setVisible(false);
		img_next.setVisible(false);
		// Sound numbers are one-based within the unit: unit 2, index 3 plays sound 24, while
		// sethangziContent shows row 23.
		final int index = M.getUnitIndex() * 10
				+ currenthangziIndex + 1;
		// runnable to runnable4 play sound parts 0 to 4 of that number; runnable5 to runnable9
		// turn the matching labels yellow.
		RunnableAction runnable = run(new Runnable() {

			@Override
			public void run() {

				mainGame.playSound(mainGame.getAssertUnitsound(1, index, 0));
			}
		});

		RunnableAction runnable1 = run(new Runnable() {

			@Override
			public void run() {

				mainGame.playSound(mainGame.getAssertUnitsound(1, index, 1));

			}
		});
		RunnableAction runnable2 = run(new Runnable() {

			@Override
			public void run() {

				mainGame.playSound(mainGame.getAssertUnitsound(1, index, 2));

			}
		});
		RunnableAction runnable3 = run(new Runnable() {

			@Override
			public void run() {

				mainGame.playSound(mainGame.getAssertUnitsound(1, index, 3));

			}
		});

		RunnableAction runnable4 = run(new Runnable() {

			@Override
			public void run() {

				mainGame.playSound(mainGame.getAssertUnitsound(1, index, 4));

			}
		});

		RunnableAction runnable5 = run(new Runnable() {

			@Override
			public void run() {

				label1.setColor(1, 1, 0, 1);
				label2.setColor(1, 1, 0, 1);
			}
		});

		RunnableAction runnable6 = run(new Runnable() {

			@Override
			public void run() {

				label3.setColor(1, 1, 0, 1);
				labelp3.setColor(1, 1, 0, 1);

			}
		});

		RunnableAction runnable7 = run(new Runnable() {

			@Override
			public void run() {

				label4.setColor(1, 1, 0, 1);
				labelp4.setColor(1, 1, 0, 1);

			}
		});

		RunnableAction runnable8 = run(new Runnable() {

			@Override
			public void run() {

				label5.setColor(1, 1, 0, 1);
				labelp5.setColor(1, 1, 0, 1);

			}
		});

		RunnableAction runnable9 = run(new Runnable() {

			@Override
			public void run() {

				label6.setColor(1, 1, 0, 1);
			}
		});

		// Each pair runs its sound and its highlight in the same frame.
		ParallelAction paa = parallel(runnable, runnable5);
		ParallelAction paa1 = parallel(runnable1, runnable6);
		ParallelAction paa2 = parallel(runnable2, runnable7);
		ParallelAction paa3 = parallel(runnable3, runnable8);
		ParallelAction paa4 = parallel(runnable4, runnable9);

		// The delays sit on different labels, so they run side by side and each counts from now,
		// not from the previous step.
		label2.addAction(delay(2, paa));
		label3.addAction(delay(4, paa1));
		label4.addAction(delay(6, paa2));
		label5.addAction(delay(8, paa3));

		// paa4 runs at 10 seconds, and the reset runs 4 seconds later, at 14 seconds.
		SequenceAction setnum = sequence(paa4,
				delay(4, run(new Runnable() {

					@Override
					public void run() {
						isReading = false;

						// Restores all nine labels to white, undoing the highlights.
						for (int i = 0; i < 9; i++) {
							lablegroup.getChildren().get(i)
									.setColor(1, 1, 1, 1);
						}
						// Returns the dinosaur to its ANIM1 loop, replacing the ANIM2 loop started
						// by the start tap.
						konglongActor.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

						img_start.setVisible(true);
						// Arrow visibility follows the bounds 0 and 9, matching what the previous
						// and next handlers leave.
						if (currenthangziIndex == 0) {
							img_prev.setVisible(false);
							img_next.setVisible(true);
						} else if (currenthangziIndex == 9) {
							img_prev.setVisible(true);
							img_next.setVisible(false);
						} else {
							img_prev.setVisible(true);
							img_next.setVisible(true);
						}
					}
				})));
		label6.addAction(delay(10, setnum));
	}

	@Override
	public void show() {

		// Builds the images, then the labels that depend on image_heiban, then the stage; every
		// actor and action is created anew each time this runs.
		getAssertManagerResoure();
		setLablegroup();

		stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));

		// Actors are drawn in the order they are added, so img_lantian is at the back and
		// konglongActor, added last, is drawn over the board and labels.
		stage.addActor(img_lantian);

		stage.addActor(guangshuActor);
		stage.addActor(img_baiyun1);
		stage.addActor(img_baiyun2);
		stage.addActor(img_baiyun3);
		stage.addActor(image_bg);
		stage.addActor(image_exit);
		stage.addActor(image_soundon);
		stage.addActor(image_soundoff);
		stage.addActor(img_shuibo1);
		stage.addActor(img_shuibo2);
		stage.addActor(img_shuibo3);
		stage.addActor(img_shuibo4);
		stage.addActor(img_shuibo5);
		stage.addActor(img_shuibo6);
		stage.addActor(image_heiban);
		stage.addActor(img_start);
		stage.addActor(img_prev);
		stage.addActor(img_next);
		stage.addActor(lablegroup);
		stage.addActor(konglongActor);

		// The screen opens on index 0, which has no previous item.
		img_prev.setVisible(false);

		sethangziContent(0);

		// img_shuibo1 slides left to just past the screen edge over 12 seconds, then jumps back to
		// its start with a zero-duration move, forever; the target positions are computed once,
		// here.
		img_shuibo1
				.addAction(forever(sequence(moveTo(-img_shuibo1.getWidth(),
						img_shuibo1.getY(), 12), moveTo(1920
						- img_shuibo1.getWidth() - 50, img_shuibo1.getY(), 0))));
		
		img_shuibo2
		.addAction(forever(sequence(moveTo(-img_shuibo2.getWidth(),
				img_shuibo2.getY(), 12), moveTo(1920
				- img_shuibo2.getWidth() - 20, img_shuibo2.getY(), 0))));
		// img_shuibo3 and 4 leave to the left over 6 seconds, jump to the right side and return to
		// the centre over 6 more; the last pair uses 2 plus 10 seconds, so all six rows repeat
		// every 12 seconds. The Y values borrowed from img_shuibo1 and 2 equal those of rows 3 to
		// 6, so no row changes height.
		img_shuibo3
		.addAction(forever(sequence(moveTo(-img_shuibo1.getWidth(),
				img_shuibo1.getY(), 6), moveTo(1870, img_shuibo1.getY(), 0),moveTo(960 - img_shuibo1.getWidth() / 2 - 30,
				img_baiyun1.getY() - 60, 6))));
		
		img_shuibo4
		.addAction(forever(sequence(moveTo(-img_shuibo2.getWidth(),
				img_shuibo2.getY(), 6), moveTo(1900, img_shuibo2.getY(), 0),moveTo(960 - img_shuibo2.getWidth() / 2, img_baiyun1.getY() - 20, 6))));
		
		img_shuibo5
		.addAction(forever(sequence(moveTo(-img_shuibo1.getWidth(),
				img_shuibo1.getY(), 2), moveTo(1870, img_shuibo1.getY(), 0),moveTo(0, img_baiyun1.getY() - 60, 10))));
		img_shuibo6
		.addAction(forever(sequence(moveTo(-img_shuibo2.getWidth(),
				img_shuibo2.getY(), 2), moveTo(1900, img_shuibo2.getY(), 0),moveTo(30, img_baiyun1.getY() - 20, 10))));
		
		// Every 3.4 seconds (a 3-second wait, then 0.2 seconds up and 0.2 seconds back) the start
		// image grows by 0.1 of its scale and returns.
		img_start.addAction(forever(delay(3, sequence(scaleBy(0.1f, 0.1f, 0.2f),scaleBy(-0.1f, -0.1f, 0.2f)))));

		// 播放动画
		
		guangshuActor.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP, new AnimCallBack() {
			@Override
			public void animCallBack() {
				
			}
		});
		konglongActor.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

		// One listener serves all six buttons and tells them apart by event target.
		image_exit.addListener(listen);

		image_soundon.addListener(listen);
		image_soundoff.addListener(listen);
		img_start.addListener(listen);
		img_next.addListener(listen);
		img_prev.addListener(listen);

		// Shows whichever sound icon matches the current music state.
		if (mainGame.isBgMusicPlaying()) {
			image_soundon.setVisible(true);
			image_soundoff.setVisible(false);
		} else {
			image_soundon.setVisible(false);
			image_soundoff.setVisible(true);
		}
		
		// Stored for getInputProcessor(); when the Back key is released, the screen returns to
		// MainScreen, and the key is still passed on to the stage.
		inputMul = new InputMultiplexer(stage) {

			@Override
			public boolean keyDown(int keycode) {
				return super.keyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				if (Keys.BACK == keycode) {
					game.setScreen(new MainScreen(game),
							MyTransition.getScreenTransition(1));
				}
				return super.keyUp(keycode);
			}

		};

	}

	@Override
	public void hide() {
		// Screens are not shown again once left, so leaving frees what show() made.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		super.resume();

	}

	@Override
	public void dispose() {
		// stage is created only in show(), so it is still null if dispose runs first.
		if (stage != null)
			stage.dispose();
	}

	/**
	 * touchDown returns true so that the same pointer's touchUp is delivered here; the click sound
	 * and a one-second bounce to 1.1 scale happen on press, and the button's action happens on
	 * release.
	 */
	InputListener listen = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			mainGame.playSoundClick();

			event.getTarget().addAction(sequence(scaleTo(1.1f, 1.1f, 0.5f),
					scaleTo(1f, 1f, 0.5f)));
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if (event.getTarget() == image_exit) {
				game.setScreen(new MainScreen(game),
						MyTransition.getScreenTransition(1));
			} else if (event.getTarget() == image_soundon
					|| event.getTarget() == image_soundoff) {
				// 背景音乐开关
				if (mainGame.isBgMusicPlaying()) {
					mainGame.stopBgMusic();
					image_soundon.setVisible(false);
					image_soundoff.setVisible(true);
				} else {
					mainGame.playBgMusic();
					image_soundon.setVisible(true);
					image_soundoff.setVisible(false);
				}
			} else if (event.getTarget() == img_start) {

				// Start is ignored while a reading runs or while M.isLoadingAssert is true.
				if (isReading || M.isLoadingAssert)
					return;
				// The dinosaur plays ANIM3 once, and its callback switches it to the ANIM2 loop,
				// which lasts until the reset in readhangzicontent().
				konglongActor.playAnim(ANIM_STATE.ANIM3, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {

					@Override
					public void animCallBack() {

						konglongActor.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);
					}

				});
				readhangzicontent();

			} else if (event.getTarget() == img_prev) {
				if (isReading)
					return;
				// Stepping back always leaves an item ahead, so next is shown; at 0 the index
				// stays put and the current item is simply refilled.
				img_next.setVisible(true);
				if (currenthangziIndex > 0) {
					currenthangziIndex--;
					if (currenthangziIndex == 0) {
						img_prev.setVisible(false);
					}
				}
				sethangziContent(currenthangziIndex);

				// Passes the index within the unit, without the unit offset.
				mainGame.loadAssertUnitsound(currenthangziIndex);

			} else if (event.getTarget() == img_next) {
				if (isReading)
					return;

				// Mirrors the previous handler, with the upper bound 9.
				img_prev.setVisible(true);
				if (currenthangziIndex < 9) {
					currenthangziIndex++;
					if (currenthangziIndex == 9) {
						img_next.setVisible(false);
					}
				}
				sethangziContent(currenthangziIndex);

				mainGame.loadAssertUnitsound(currenthangziIndex);

			}
		}
	};

	/**
	 * Null until show() runs.
	 */
	InputMultiplexer inputMul;

	@Override
	public InputProcessor getInputProcessor() {

		return inputMul;
	}

}
