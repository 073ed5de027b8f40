package com.example.babykownchinesecharacter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.resource.Resource;

import java.util.Random;

/**
 * Card-pair screen. StartGame builds one level: a grid of cards, each carrying a character label
 * under a cover image. Every character appears on two cards at shuffled positions.
 */
public class FanFanle extends AbstractBaseScreen {
    /**
     * Character indices picked for each level, one array per pair count. Each level writes only
     * its own array, so the others keep values from earlier rounds.
     */
    int[] TwoZimuSite;
    int[] ThreeZimuSite;
    int[] FourZimuSite;
    int[] SixZimuSite;
    int[] EightZimuSite;
    int[] TenZimuSite;
    int[] TwelveZimuSite;
    int[] FourteenZimuSite;
    /**
     * Slot coordinates for the current level, in row-major order starting at the top row; y grows
     * upward, so the first row has the largest y. Each entry is the bottom-left corner of a card's
     * unscaled box, and the array length always equals Card.length.
     */
    float[][] cardpoint;
    Group group_popup;
    private Stage stage;
    /**
     * Card[i], HangZi[i] and fanfanle_mark[i] describe one card and always have the same length.
     * They stay null until a level from 1 to 8 has been started.
     */
    Image[] Card = null;
    Image[] fanfanle_mark = null;
    Label[] HangZi = null;
    /**
     * Reset to 50 and true at the start of every round.
     */
    float count = 50.0F;
    boolean isCount = true;
    /**
     * Reset to 0 at the start of every round.
     */
    private int ClickCardTimes = 0;
    /**
     * -1 until a level runs; each level then sets it to half its card count.
     */
    private int CardMatchNumber = -1;

    /**
     * level chooses the grid size: 1 to 8 give 4, 6, 8, 12, 16, 20, 24 and 28 cards. Each call
     * adds a fresh set of actors to the stage.
     */
    private void StartGame(int level)
    {
        new Random();
        // These are restored before the level switch, so a replay or a later level never carries
        // over the last round's values. This also happens for an unknown level.
        count = 50;
        isCount = true;
        ClickCardTimes = 0;
        // The popup is hidden at each start, so a new round opens on the bare grid.
        group_popup.setVisible(false);

        int[] site;

        // One style is shared by every label of the round. Color takes RGBA in 0..1, so (0,0,1,1)
        // is opaque blue.
        Label.LabelStyle labelstyle = new Label.LabelStyle();
        labelstyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
        labelstyle.fontColor = new Color(0,0,1, 1);

        switch (level)
        {
            // Four cards, two pairs, laid out as two columns by two rows.
            case 1:
                //4个

                CardMatchNumber = 2;

                Card = new Image[4];
                this.fanfanle_mark = new Image[4];

                HangZi = new Label[4];
                // Only the first CardMatchNumber entries are read, each one twice. The indices
                // must differ, or two pairs would show the same character and four cards would
                // carry it. The bounds 0 and 209 require hangzicontent to have a row for every
                // index in that range.
                TwoZimuSite = M.randomArray(0, 209, 2);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards are paired by index: HangZi[2k] and HangZi[2k+1] show the same entry. Each
                // chosen character therefore appears on exactly two cards, and CardMatchNumber
                // equals the number of distinct characters. Column 1 of each hangzicontent row is
                // the text shown.
                HangZi[0] = new Label(Resource.hangzicontent[TwoZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TwoZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TwoZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TwoZimuSite[1]][1], labelstyle);

                cardpoint = new float[4][2];
                //第一行
                cardpoint[0][0] = 640;
                // The columns sit 320 apart (640 and 960), and the rows sit 324 apart (540 and
                // 216).
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 960;
                cardpoint[1][1] = 540;

                cardpoint[2][0] = 640;
                cardpoint[2][1] = 216;
                cardpoint[3][0] = 960;
                cardpoint[3][1] = 216;

                // site[i] chooses which slot in cardpoint receives Card[i]. Every entry must be
                // distinct and lie in 0..3. A repeat stacks two cards on one slot and leaves
                // another slot empty, and a value outside that range throws
                // ArrayIndexOutOfBoundsException.
                site = M.randomArray(0, 3, 4);

                // The matching labels sit at neighbouring indices, but the slots come from site.
                // This breaks the link between the two copies of a character and their places on
                // the grid. setPosition sets the bottom-left corner of the unscaled card.
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);


                // The 1.5 scale takes effect about the origin set after the layout loop, and the
                // label and cover below are scaled to match it.
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);

                for (int i = 0; i < Card.length; i++)
                {

                    // Each label is centred on its card's unscaled box, then drawn at 1.5 times
                    // its font size. The width offset is therefore half the label width times the
                    // font scale: 1.5 / 2 = 3/4. For a label 40 wide, the enlarged text is 60
                    // wide, and subtracting 30 (40 * 3/4) centres it. If the font scale changes,
                    // this fraction must change with it. The height uses a plain 1/2.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    // The font scale must match the 3/4 factor in the offset above and the 1.5
                    // card scale, or the character drifts off the centre of its card.
                    HangZi[i].setFontScale(1.5f);

                    // The cover takes the card's size rather than its own image size, so it covers
                    // the card whatever the two textures measure.
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    // This must follow setSize, because it reads the width and height just set.
                    // Before setSize it would take the image's own size, and the cover would pivot
                    // off-centre.
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    // The cover is sized to the unscaled card, scaled by the same 1.5 and pivoted
                    // on its own centre. Placing its centre on the card's centre makes it overlap
                    // the scaled card exactly, because both grow about the same point.
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                // Scaling pivots on the origin, which starts at the bottom-left corner. Without a
                // centred origin, the 1.5 scale above would grow each card up and to the right,
                // and the centred cover and label would no longer sit on it. The origin only
                // affects drawing, so setting it after the layout loop changes none of the getX or
                // getWidth values that loop read.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                // Actors drawn later appear on top, so each card is added first, then its label,
                // then its cover. The cover ends up uppermost and lies over the card and its
                // label. Hit testing also tries later children first, so a touch on a card reaches
                // the cover. That is why only the cover gets the listener. Reordering these three
                // calls changes both what is seen and which actor is touched.
                for (int i = 0; i < Card.length; i++)
                {
                    // Each call appends to the stage, so this loop fixes the stacking order
                    // described above.
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }

                break;
            // Six cards, three pairs, laid out as three columns by two rows.
            case 2:
                //6个

                CardMatchNumber = 3;

                Card = new Image[6];
                HangZi = new Label[6];
                this.fanfanle_mark = new Image[6];

                // Three distinct indices are needed; each one is used on two labels below.
                ThreeZimuSite = M.randomArray(0, 209, 3);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                //放置汉字
                HangZi[0] = new Label(Resource.hangzicontent[ThreeZimuSite[0]][1], labelstyle);
                // Same pairing rule as level 1: indices 2k and 2k+1 share an entry.
                HangZi[1] = new Label(Resource.hangzicontent[ThreeZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[ThreeZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[ThreeZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[ThreeZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[ThreeZimuSite[2]][1], labelstyle);

                //卡片位置
                cardpoint = new float[6][2];
                //第一行
                cardpoint[0][0] = 384;
                // The columns sit 384 apart (384, 768, 1152); the rows are at 540 and 216, as in
                // level 1.
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 768;
                cardpoint[1][1] = 540;
                cardpoint[2][0] = 1152;
                cardpoint[2][1] = 540;

                //第二行
                cardpoint[3][0] = 384;
                cardpoint[3][1] = 216;
                cardpoint[4][0] = 768;
                cardpoint[4][1] = 216;
                cardpoint[5][0] = 1152;
                cardpoint[5][1] = 216;

                // The entries must be distinct and lie in 0..5, matching the six slots.
                site = M.randomArray(0, 5, 6);
                //摆放卡片
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);


                // These cards use the same 1.5 scale as level 1, so the same 3/4 label offset
                // applies.
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                for (int i = 0; i < Card.length; i++)
                {

                    // The 3/4 factor is again 1.5 / 2, which centres the enlarged text.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.5f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                // The scale pivots on the centre, as in level 1.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }

                break;

            // Eight cards, four pairs, laid out as four columns by two rows.
            case 3:
                //8个
                CardMatchNumber = 4;

                // All three arrays must have the same length: two cards for each pair.
                Card = new Image[8];
                HangZi = new Label[8];
                this.fanfanle_mark = new Image[8];

                // Four distinct indices, each used twice below.
                FourZimuSite = M.randomArray(0, 209, 4);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // The same entry is used at 2k and 2k+1 for k from 0 to 3.
                HangZi[0] = new Label(Resource.hangzicontent[FourZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[FourZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[FourZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[FourZimuSite[1]][1], labelstyle);

                HangZi[4] = new Label(Resource.hangzicontent[FourZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[FourZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[FourZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[FourZimuSite[3]][1], labelstyle);

                cardpoint = new float[8][2];
                //第一行
                cardpoint[0][0] = 320;
                // The columns sit 320 apart, from 320 to 1280; the rows are at 540 and 216.
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 640;
                cardpoint[1][1] = 540;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 540;
                cardpoint[3][0] = 1280;
                cardpoint[3][1] = 540;

                //第二行
                cardpoint[4][0] = 320;
                cardpoint[4][1] = 216;
                cardpoint[5][0] = 640;
                cardpoint[5][1] = 216;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 216;
                cardpoint[7][0] = 1280;
                cardpoint[7][1] = 216;

                // The entries must be distinct and lie in 0..7.
                site = M.randomArray(0, 7, 8);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);


                // These cards use a 1.5 scale with the 3/4 label offset.
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                Card[6].setScale(1.5f);
                Card[7].setScale(1.5f);
                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.5f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                // The cards scale about their centre so they stay under their covers.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Twelve cards, six pairs, laid out as four columns by three rows. The cards are
            // scaled 1.2 instead of 1.5 so the extra row fits.
            case 4:

                //12
                CardMatchNumber = 6;
                // Card, HangZi and fanfanle_mark are all sized at twelve.
                Card = new Image[12];
                HangZi = new Label[12];
                this.fanfanle_mark = new Image[12];

                // Six distinct indices, each used on two labels.
                SixZimuSite = M.randomArray(0, 209, 6);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Pairs again sit at neighbouring indices, 2k and 2k+1.
                HangZi[0] = new Label(Resource.hangzicontent[SixZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[SixZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[SixZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[SixZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[SixZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[SixZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[SixZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[SixZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[SixZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[SixZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[SixZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[SixZimuSite[5]][1], labelstyle);

                cardpoint = new float[12][2];
                //第一行
                cardpoint[0][0] = 320;
                // The rows are 270 apart: 594, 324 and 54. The columns are 320 apart, from 320 to
                // 1280.
                cardpoint[0][1] = 594;
                cardpoint[1][0] = 640;
                cardpoint[1][1] = 594;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 594;
                cardpoint[3][0] = 1280;
                cardpoint[3][1] = 594;

                //第二行
                cardpoint[4][0] = 320;
                cardpoint[4][1] = 324;
                cardpoint[5][0] = 640;
                cardpoint[5][1] = 324;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 324;
                cardpoint[7][0] = 1280;
                cardpoint[7][1] = 324;

                //第三行
                cardpoint[8][0] = 320;
                cardpoint[8][1] = 54;
                cardpoint[9][0] = 640;
                cardpoint[9][1] = 54;
                cardpoint[10][0] = 960;
                cardpoint[10][1] = 54;
                cardpoint[11][0] = 1280;
                cardpoint[11][1] = 54;

                // The entries must be distinct and lie in 0..11.
                site = M.randomArray(0, 11, 12);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);


                // The 1.2 scale must match the label font scale and the cover scale in the loop
                // below.
                Card[0].setScale(1.2f);
                Card[1].setScale(1.2f);
                Card[2].setScale(1.2f);
                Card[3].setScale(1.2f);
                Card[4].setScale(1.2f);
                Card[5].setScale(1.2f);
                Card[6].setScale(1.2f);
                Card[7].setScale(1.2f);
                Card[8].setScale(1.2f);
                Card[9].setScale(1.2f);
                Card[10].setScale(1.2f);
                Card[11].setScale(1.2f);
                for (int i = 0; i < Card.length; i++)
                {

                    // This level scales by 1.2, so the width offset becomes 1.2 / 2 = 3/5. A label
                    // 40 wide has 48-wide text, and subtracting 24 (40 * 3/5) centres it. Keep
                    // this fraction tied to the font scale on the next call.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 5,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    // The font scale must stay equal to the 1.2 card scale, or the 3/5 offset
                    // above stops centring the text.
                    HangZi[i].setFontScale(1.2f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    // The cover scale matches the 1.2 card scale, so the cover still lies exactly
                    // over the card.
                    fanfanle_mark[i].setScale(1.2f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                // The scale pivots on the centre so the enlarged card stays under its centred
                // cover and label.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);

                // The stacking order is card, then label, then cover, so the cover takes the
                // touches.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Sixteen cards, eight pairs, laid out as four columns by four rows. From this level
            // on the cards are not scaled.
            case 5:
                //16

                CardMatchNumber = 8;
                
                // All three arrays are sixteen long.
                Card = new Image[16];
                HangZi = new Label[16];
                this.fanfanle_mark = new Image[16];
                
                // Eight distinct indices, each shown on two cards.
                EightZimuSite = M.randomArray(0, 209, 8);
                
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Pair k occupies labels 2k and 2k+1.
                HangZi[0] = new Label(Resource.hangzicontent[EightZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[EightZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[EightZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[EightZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[EightZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[EightZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[EightZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[EightZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[EightZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[EightZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[EightZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[EightZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[EightZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[EightZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[EightZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[EightZimuSite[7]][1], labelstyle);

                cardpoint = new float[16][2];
                //第一行
                cardpoint[0][0] = 480;
                // The four row heights are evenly spaced. 608.7273 - 412.36365 = 196.36365, which
                // equals 412.36365 - 216 and 216 - 19.636364. The columns are 240 apart, from 480
                // to 1200, and centre on 840.
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 720;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 1200;
                cardpoint[3][1] = 608.7273f;

                //第二行
                cardpoint[4][0] = 480;
                cardpoint[4][1] = 412.36365f;
                cardpoint[5][0] = 720;
                cardpoint[5][1] = 412.36365f;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 1200;
                cardpoint[7][1] = 412.36365f;

                //第三行
                cardpoint[8][0] = 480;
                cardpoint[8][1] = 216;
                cardpoint[9][0] = 720;
                cardpoint[9][1] = 216;
                cardpoint[10][0] = 960;
                cardpoint[10][1] = 216;
                cardpoint[11][0] = 1200;
                cardpoint[11][1] = 216;

                //第四行
                cardpoint[12][0] = 480;
                cardpoint[12][1] = 19.636364f;
                cardpoint[13][0] = 720;
                cardpoint[13][1] = 19.636364f;
                cardpoint[14][0] = 960;
                cardpoint[14][1] = 19.636364f;
                cardpoint[15][0] = 1200;
                cardpoint[15][1] = 19.636364f;
                // The entries must be distinct and lie in 0..15.
                site = M.randomArray(0, 15, 16);
                // There is no setScale here, so the cards keep their natural size.
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);

                // With no scaling on this level, plain halves centre the label and the cover on
                // each card.
                for (int i = 0; i < Card.length; i++)
                {

                    // The offset is a plain 1/2 because the font is not scaled here. Adding a font
                    // scale would need the scale / 2 factor used on levels 1 to 4.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    // The cover takes the card's size and stays unscaled, matching the unscaled
                    // card.
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                // At scale 1 the origin does not change where the card is drawn.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Twenty cards, ten pairs, laid out as five columns by four rows, all unscaled.
            case 6:
                //20

                CardMatchNumber = 10;
                // All three arrays are twenty long.
                Card = new Image[20];
                HangZi = new Label[20];
                this.fanfanle_mark = new Image[20];

                // Ten distinct indices, each used twice.
                TenZimuSite = M.randomArray(0, 209, 10);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Pair k occupies labels 2k and 2k+1.
                HangZi[0] = new Label(Resource.hangzicontent[TenZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TenZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TenZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TenZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[TenZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[TenZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[TenZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[TenZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[TenZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[TenZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[TenZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[TenZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[TenZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[TenZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[TenZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[TenZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[TenZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[TenZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[TenZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[TenZimuSite[9]][1], labelstyle);

                cardpoint = new float[20][2];
                //第一行
                cardpoint[0][0] = 360;
                // The columns are 240 apart, from 360 to 1320, still centred on 840. The four rows
                // reuse the heights from level 5.
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 600;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 840;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 1080;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1320;
                cardpoint[4][1] = 608.7273f;


                //第二行
                cardpoint[5][0] = 360;
                cardpoint[5][1] = 412.36365f;
                cardpoint[6][0] = 600;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 840;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 1080;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 1320;
                cardpoint[9][1] = 412.36365f;


                //第三行
                cardpoint[10][0] = 360;
                cardpoint[10][1] = 216;
                cardpoint[11][0] = 600;
                cardpoint[11][1] = 216;
                cardpoint[12][0] = 840;
                cardpoint[12][1] = 216;
                cardpoint[13][0] = 1080;
                cardpoint[13][1] = 216;
                cardpoint[14][0] = 1320;
                cardpoint[14][1] = 216;


                //第四行
                cardpoint[15][0] = 360;
                cardpoint[15][1] = 19.636364f;
                cardpoint[16][0] = 600;
                cardpoint[16][1] = 19.636364f;
                cardpoint[17][0] = 840;
                cardpoint[17][1] = 19.636364f;
                cardpoint[18][0] = 1080;
                cardpoint[18][1] = 19.636364f;
                cardpoint[19][0] = 1320;
                cardpoint[19][1] = 19.636364f;

                // The entries must be distinct and lie in 0..19.
                site = M.randomArray(0, 19, 20);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);

                // Unscaled level, so the label and cover are centred with plain halves.
                for (int i = 0; i < Card.length; i++)
                {

                    // This 1/2 offset is only correct while the font scale stays at 1.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                // At scale 1 the origin does not change the drawn position.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Twenty-four cards, twelve pairs, laid out as six columns by four rows, all unscaled.
            case 7:
                //24
                CardMatchNumber = 12;
                // All three arrays are twenty-four long.
                Card = new Image[24];
                HangZi = new Label[24];
                this.fanfanle_mark = new Image[24];

                // Twelve distinct indices, each used twice.
                TwelveZimuSite = M.randomArray(0, 209, 12);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Pair k occupies labels 2k and 2k+1.
                HangZi[0] = new Label(Resource.hangzicontent[TwelveZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TwelveZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TwelveZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TwelveZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[TwelveZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[TwelveZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[TwelveZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[TwelveZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[TwelveZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[TwelveZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[TwelveZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[TwelveZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[TwelveZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[TwelveZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[TwelveZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[TwelveZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[TwelveZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[TwelveZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[TwelveZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[TwelveZimuSite[9]][1], labelstyle);
                HangZi[20] = new Label(Resource.hangzicontent[TwelveZimuSite[10]][1], labelstyle);
                HangZi[21] = new Label(Resource.hangzicontent[TwelveZimuSite[10]][1], labelstyle);
                HangZi[22] = new Label(Resource.hangzicontent[TwelveZimuSite[11]][1], labelstyle);
                HangZi[23] = new Label(Resource.hangzicontent[TwelveZimuSite[11]][1], labelstyle);

                cardpoint = new float[24][2];
                //第一行
                cardpoint[0][0] = 240;
                // The columns are 240 apart, from 240 to 1440, centred on 840. The rows are the
                // same four heights as levels 5 and 6.
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 480;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 720;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 960;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1200;
                cardpoint[4][1] = 608.7273f;
                cardpoint[5][0] = 1440;
                cardpoint[5][1] = 608.7273f;


                //第二行
                cardpoint[6][0] = 240;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 480;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 720;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 960;
                cardpoint[9][1] = 412.36365f;
                cardpoint[10][0] = 1200;
                cardpoint[10][1] = 412.36365f;
                cardpoint[11][0] = 1440;
                cardpoint[11][1] = 412.36365f;


                //第三行
                cardpoint[12][0] = 240;
                cardpoint[12][1] = 216;
                cardpoint[13][0] = 480;
                cardpoint[13][1] = 216;
                cardpoint[14][0] = 720;
                cardpoint[14][1] = 216;
                cardpoint[15][0] = 960;
                cardpoint[15][1] = 216;
                cardpoint[16][0] = 1200;
                cardpoint[16][1] = 216;
                cardpoint[17][0] = 1440;
                cardpoint[17][1] = 216;

                //第四行
                cardpoint[18][0] = 240;
                cardpoint[18][1] = 19.636364f;
                cardpoint[19][0] = 480;
                cardpoint[19][1] = 19.636364f;
                cardpoint[20][0] = 720;
                cardpoint[20][1] = 19.636364f;
                cardpoint[21][0] = 960;
                cardpoint[21][1] = 19.636364f;
                cardpoint[22][0] = 1200;
                cardpoint[22][1] = 19.636364f;
                cardpoint[23][0] = 1440;
                cardpoint[23][1] = 19.636364f;


                // The entries must be distinct and lie in 0..23.
                site = M.randomArray(0, 23, 24);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);
                Card[20].setPosition(cardpoint[site[20]][0], cardpoint[site[20]][1]);
                Card[21].setPosition(cardpoint[site[21]][0], cardpoint[site[21]][1]);
                Card[22].setPosition(cardpoint[site[22]][0], cardpoint[site[22]][1]);
                Card[23].setPosition(cardpoint[site[23]][0], cardpoint[site[23]][1]);


                // Unscaled, so plain halves centre the label and the cover.
                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                // At scale 1 the origin leaves the drawn position unchanged.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);
                Card[20].setOrigin(Card[20].getWidth() / 2, Card[20].getHeight() / 2);
                Card[21].setOrigin(Card[21].getWidth() / 2, Card[21].getHeight() / 2);
                Card[22].setOrigin(Card[22].getWidth() / 2, Card[22].getHeight() / 2);
                Card[23].setOrigin(Card[23].getWidth() / 2, Card[23].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Twenty-eight cards, fourteen pairs, laid out as seven columns by four rows, all
            // unscaled.
            case 8:
                //28
                CardMatchNumber = 14;
                // All three arrays are twenty-eight long.
                Card = new Image[28];
                HangZi = new Label[28];
                this.fanfanle_mark = new Image[28];

                // Fourteen distinct indices, each used twice.
                FourteenZimuSite = M.randomArray(0, 209, 14);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Pair k occupies labels 2k and 2k+1.
                HangZi[0] = new Label(Resource.hangzicontent[FourteenZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[FourteenZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[FourteenZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[FourteenZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[FourteenZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[FourteenZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[FourteenZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[FourteenZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[FourteenZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[FourteenZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[FourteenZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[FourteenZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[FourteenZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[FourteenZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[FourteenZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[FourteenZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[FourteenZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[FourteenZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[FourteenZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[FourteenZimuSite[9]][1], labelstyle);
                HangZi[20] = new Label(Resource.hangzicontent[FourteenZimuSite[10]][1], labelstyle);
                HangZi[21] = new Label(Resource.hangzicontent[FourteenZimuSite[10]][1], labelstyle);
                HangZi[22] = new Label(Resource.hangzicontent[FourteenZimuSite[11]][1], labelstyle);
                HangZi[23] = new Label(Resource.hangzicontent[FourteenZimuSite[11]][1], labelstyle);
                HangZi[24] = new Label(Resource.hangzicontent[FourteenZimuSite[12]][1], labelstyle);
                HangZi[25] = new Label(Resource.hangzicontent[FourteenZimuSite[12]][1], labelstyle);
                HangZi[26] = new Label(Resource.hangzicontent[FourteenZimuSite[13]][1], labelstyle);
                HangZi[27] = new Label(Resource.hangzicontent[FourteenZimuSite[13]][1], labelstyle);

                cardpoint = new float[28][2];
                //第一行
                cardpoint[0][0] = 120;
                // The columns are 240 apart, from 120 to 1560, centred on 840. The rows are the
                // same four heights as levels 5 to 7.
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 360;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 600;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 840;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1080;
                cardpoint[4][1] = 608.7273f;
                cardpoint[5][0] = 1320;
                cardpoint[5][1] = 608.7273f;
                cardpoint[6][0] = 1560;
                cardpoint[6][1] = 608.7273f;


                //第二行
                cardpoint[7][0] = 120;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 360;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 600;
                cardpoint[9][1] = 412.36365f;
                cardpoint[10][0] = 840;
                cardpoint[10][1] = 412.36365f;
                cardpoint[11][0] = 1080;
                cardpoint[11][1] = 412.36365f;
                cardpoint[12][0] = 1320;
                cardpoint[12][1] = 412.36365f;
                cardpoint[13][0] = 1560;
                cardpoint[13][1] = 412.36365f;


                //第三行
                cardpoint[14][0] = 120;
                cardpoint[14][1] = 216;
                cardpoint[15][0] = 360;
                cardpoint[15][1] = 216;
                cardpoint[16][0] = 600;
                cardpoint[16][1] = 216;
                cardpoint[17][0] = 840;
                cardpoint[17][1] = 216;
                cardpoint[18][0] = 1080;
                cardpoint[18][1] = 216;
                cardpoint[19][0] = 1320;
                cardpoint[19][1] = 216;
                cardpoint[20][0] = 1560;
                cardpoint[20][1] = 216;


                //第四行
                cardpoint[21][0] = 120;
                cardpoint[21][1] = 19.636364f;
                cardpoint[22][0] = 360;
                cardpoint[22][1] = 19.636364f;
                cardpoint[23][0] = 600;
                cardpoint[23][1] = 19.636364f;
                cardpoint[24][0] = 840;
                cardpoint[24][1] = 19.636364f;
                cardpoint[25][0] = 1080;
                cardpoint[25][1] = 19.636364f;
                cardpoint[26][0] = 1320;
                cardpoint[26][1] = 19.636364f;
                cardpoint[27][0] = 1560;
                cardpoint[27][1] = 19.636364f;

                // The entries must be distinct and lie in 0..27.
                site = M.randomArray(0, 27, 28);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);
                Card[20].setPosition(cardpoint[site[20]][0], cardpoint[site[20]][1]);
                Card[21].setPosition(cardpoint[site[21]][0], cardpoint[site[21]][1]);
                Card[22].setPosition(cardpoint[site[22]][0], cardpoint[site[22]][1]);
                Card[23].setPosition(cardpoint[site[23]][0], cardpoint[site[23]][1]);
                Card[24].setPosition(cardpoint[site[24]][0], cardpoint[site[24]][1]);
                Card[25].setPosition(cardpoint[site[25]][0], cardpoint[site[25]][1]);
                Card[26].setPosition(cardpoint[site[26]][0], cardpoint[site[26]][1]);
                Card[27].setPosition(cardpoint[site[27]][0], cardpoint[site[27]][1]);


                // Unscaled, so plain halves centre the label and the cover.
                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                // At scale 1 the origin leaves the drawn position unchanged.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);
                Card[20].setOrigin(Card[20].getWidth() / 2, Card[20].getHeight() / 2);
                Card[21].setOrigin(Card[21].getWidth() / 2, Card[21].getHeight() / 2);
                Card[22].setOrigin(Card[22].getWidth() / 2, Card[22].getHeight() / 2);
                Card[23].setOrigin(Card[23].getWidth() / 2, Card[23].getHeight() / 2);
                Card[24].setOrigin(Card[24].getWidth() / 2, Card[24].getHeight() / 2);
                Card[25].setOrigin(Card[25].getWidth() / 2, Card[25].getHeight() / 2);
                Card[26].setOrigin(Card[26].getWidth() / 2, Card[26].getHeight() / 2);
                Card[27].setOrigin(Card[27].getWidth() / 2, Card[27].getHeight() / 2);

                // The stacking order is card, then label, then cover.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // A level outside 1..8 builds nothing. The counters are still reset and the popup
            // hidden, but Card, HangZi, fanfanle_mark, cardpoint and CardMatchNumber keep whatever
            // the previous round left, or their initial null and -1.
            default:
                break;
        }

    }
}
