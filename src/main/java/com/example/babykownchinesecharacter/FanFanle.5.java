package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;

/**
 * Memory-match screen where cards are paired by index: card 2k matches card 2k+1. Card, HangZi and
 * fanfanle_mark are parallel arrays sharing that card index.
 */
public class FanFanle extends AbstractBaseScreen {

	private float deltaSum;

	private int lizistate = 0;
	ParticleEffect effect;
	ParticleEffect effect2;

	private M mainGame;
	private Stage stage;
	Image[] Card = null;
	Image[] fanfanle_mark = null;
	Label[] HangZi = null;
	private int ClickCardTimes = 0;
	private int CardMatchNumber = -1;
	/**
	 * One sound id per pair, used by level: TwoZimuSite for level 1 through FourteenZimuSite for
	 * level 8. Each array needs at least as many entries as the level has pairs.
	 */
	int[] TwoZimuSite;
	int[] ThreeZimuSite;
	int[] FourZimuSite;
	int[] SixZimuSite;
	int[] EightZimuSite;
	int[] TenZimuSite;
	int[] TwelveZimuSite;
	int[] FourteenZimuSite;
	float Position_X;
	float Position_Y;
	float Position_X2;
	float Position_Y2;

	InputMultiplexer inputMul;




	/**
	 * Plays the sound of the pair a card belongs to, which is the entry at index / 2 in the
	 * current level's array. For example, on level 4, cards 10 and 11 both play SixZimuSite[5].
	 * Levels run from 1 to 8 with 2, 3, 4, 6, 8, 10, 12 and 14 pairs. An index past the level's
	 * card count, or a level outside 1 to 8, plays nothing.
	 */
	private void PlayCardMedia(int index) {
		if (M.getCheckPoint2() == 1) {//第一关
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[1], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 2) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[2], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 3) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(FourZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(FourZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(FourZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(FourZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(FourZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(FourZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(FourZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(FourZimuSite[3], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 4) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(SixZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(SixZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(SixZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(SixZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(SixZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(SixZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(SixZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(SixZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(SixZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(SixZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(SixZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(SixZimuSite[5], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 5) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(EightZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(EightZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(EightZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(EightZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(EightZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(EightZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(EightZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(EightZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(EightZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(EightZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(EightZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(EightZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(EightZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(EightZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(EightZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(EightZimuSite[7], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 6) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TenZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TenZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TenZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TenZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(TenZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(TenZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(TenZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(TenZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(TenZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(TenZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(TenZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(TenZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(TenZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(TenZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(TenZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(TenZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(TenZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(TenZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(TenZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(TenZimuSite[9], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 7) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[9], 0);
				break;
			case 20:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[10], 0);
				break;
			case 21:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[10], 0);
				break;
			case 22:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[11], 0);
				break;
			case 23:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[11], 0);
				break;

			default:
				break;
			}
		}else if (M.getCheckPoint2() == 8) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[9], 0);
				break;
			case 20:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[10], 0);
				break;
			case 21:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[10], 0);
				break;
			case 22:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[11], 0);
				break;
			case 23:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[11], 0);
				break;
			case 24:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[12], 0);
				break;
			case 25:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[12], 0);
				break;
			case 26:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[13], 0);
				break;
			case 27:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[13], 0);
				break;
			default:
				break;
			}
		}
	}



	/**
	 * Resolves a flip of two cards and then clears ClickCardTimes, so the next click starts a new
	 * pair. On a match both cards and their labels are hidden and particles are set to play at
	 * both card centres. On a mismatch both labels are marked and the fail sound plays.
	 */
	private void CheckTwiceClickCard(int PrevIndex, int NextIndex) {
		// cards 2k and 2k+1 form a matching pair
		boolean AdjacentState = false;
		// Passing the same index twice is not adjacent, so it counts as a mismatch.
		if (((PrevIndex + 1) == NextIndex) || (PrevIndex == (NextIndex + 1))) {
			AdjacentState = true;
		}
		boolean MatchingState = false;
		if (AdjacentState) {
			// Adjacent indices match only when the larger one is odd. For example, 4 and 5 match,
			// but 5 and 6 do not, because they belong to different pairs.
			if (PrevIndex > NextIndex) {
				if (PrevIndex % 2 == 1) {
					MatchingState = true;
				}
			} else if (NextIndex > PrevIndex) {
				if (NextIndex % 2 == 1) {
					MatchingState = true;
				}
			}
		}
		if (MatchingState) {
			Card[PrevIndex].setVisible(false);
			Card[NextIndex].setVisible(false);
			HangZi[PrevIndex].setVisible(false);
			HangZi[NextIndex].setVisible(false);

			// Converts the card centre from the 1920x1080 stage space into screen pixels. For
			// example, a card at x 900 with width 120 has its centre at 960, which maps to 640 on
			// a 1280-pixel-wide screen. The height is scaled by 1080 in the same way.
			Position_X = (Card[PrevIndex].getX() + Card[PrevIndex].getWidth() / 2f) * Gdx.graphics.getWidth() / 1920f;
			Position_Y = (Card[PrevIndex].getY() + Card[PrevIndex].getHeight() / 2f) * Gdx.graphics.getHeight()
					/ 1080f;
			// Only a finished effect is reset, so an effect still running from a previous match
			// carries on rather than restarting.
			if (effect.isComplete()) {
				effect.reset();
			}
			Position_X2 = (Card[NextIndex].getX() + Card[NextIndex].getWidth() / 2f) * Gdx.graphics.getWidth() / 1920f;
			Position_Y2 = (Card[NextIndex].getY() + Card[NextIndex].getHeight() / 2f) * Gdx.graphics.getHeight()
					/ 1080f;
			if (effect2.isComplete()) {
				effect2.reset();
			}
			// Sets the particle state and zeroes the elapsed-time sum on every match.
			lizistate = 1;
			deltaSum = 0;
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass); //播放音乐

			// Counts down by one per matched pair from the value it held before this call.
			CardMatchNumber = CardMatchNumber - 1;
		} else {
			// The shrink is relative, so a label that is part of several mismatches gets smaller
			// each time, by 0.2 per mismatch.
			HangZi[PrevIndex].addAction(Actions.scaleBy(-0.2f, -0.2f));
			HangZi[NextIndex].addAction(Actions.scaleBy(-0.2f, -0.2f));
			// A new style is built on each mismatch, with the shared bitmap font and solid blue
			// text.
			Label.LabelStyle ls = new Label.LabelStyle();
			ls.font = Assets.instance.assetgetScreenSource.bitmapFont;
			ls.fontColor = new Color(0f, 0f, 1f, 1);
			HangZi[PrevIndex].setStyle(ls);
			HangZi[NextIndex].setStyle(ls);
			// The cards stay visible after a mismatch; only the marks and the label style record
			// the failed attempt.
			fanfanle_mark[PrevIndex].setVisible(true);
			fanfanle_mark[NextIndex].setVisible(true);
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompFaile); //播放音乐
		}
		ClickCardTimes = 0;
	}


	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {

	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// The stage may not exist if this screen is disposed before it was set up.
		if (stage != null) {
			stage.dispose();
		}
	}


	@Override
	public InputProcessor getInputProcessor() {
		// Returns the multiplexer as it stands, so this is null until inputMul is assigned.
		return inputMul;
	}
}
