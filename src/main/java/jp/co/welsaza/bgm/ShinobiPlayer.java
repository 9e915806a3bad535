/*
 * Maps integer music identifiers to Music descriptors and keeps one lazily created player tied to
 * a static resource id. setJetId must be called before getInstance, and getJetId hands that id to
 * the BGMPlayer base. BGM_LIST fixes an order of the identifiers, which the index-based lookups
 * and getBGMList follow.
 */
package jp.co.welsaza.bgm;

public final class ShinobiPlayer extends BGMPlayer {
	public static final int BGM_TITLE = 0x53;
	public static final int BGM_MODE_SELECT = 0x31;
	public static final int BGM_HELP = 0x32;
	public static final int BGM_RANKING = 0x33;
	public static final int BGM_END_RESULT = 0x34;
	public static final int BGM_STAGE1 = 0x11;
	public static final int BGM_STAGE2 = 0x12;
	public static final int BGM_STAGE3 = 0x13;
	public static final int BGM_STAGE4 = 0x14;
	public static final int BGM_STAGE5 = 0x15;
	public static final int BGM_STAGE6 = 0x16;
	public static final int BGM_STAGE_EX1 = 0x17;
	// boss
	public static final int BGM_BOSS1 = 0x21;
	public static final int BGM_BOSS2 = 0x22;
	public static final int BGM_BOSS3 = 0x23;
	public static final int BGM_BOSS4 = 0x24;
	public static final int BGM_BOSS5 = 0x25;
	// me
	public static final int ME_STAGE_CLEAR = 0x51;
	public static final int ME_GAME_OVER = 0x52;

	public static final int NO_LOOP = 0x51;

	private static ShinobiPlayer player = null;
	private static int jetId = 0;
	private static boolean settingFlag = false;
	/**
	 * The array order defines the indices, so index 0 is BGM_TITLE, index 5 is BGM_STAGE1 and
	 * index 18 is ME_GAME_OVER.
	 */
	private static final int[] BGM_LIST = { BGM_TITLE, BGM_MODE_SELECT,
			BGM_HELP, BGM_RANKING, BGM_END_RESULT, BGM_STAGE1, BGM_STAGE2,
			BGM_STAGE3, BGM_STAGE4, BGM_STAGE5, BGM_STAGE6, BGM_STAGE_EX1,
			BGM_BOSS1, BGM_BOSS2, BGM_BOSS3, BGM_BOSS4, BGM_BOSS5, ME_STAGE_CLEAR,
			ME_GAME_OVER };

	private ShinobiPlayer() {
	}

	public static ShinobiPlayer getInstance() {
		// getInstance throws IllegalStateException until setJetId has run at least once.
		if (settingFlag == false)
			throw new IllegalStateException("Resource ID is not set yet.");
		if (player == null)
			player = new ShinobiPlayer();
		return player;
	}

	public static void setJetId(int resId) {
		jetId = resId;
		// The separate flag lets a resource id of 0 count as set.
		settingFlag = true;
	}

	protected int getJetId() {
		return jetId;
	}

	public static Music getBGM(int bgmFlag) {
		switch (bgmFlag) {
		case BGM_TITLE:
			return new Music("無常", 0x11, false);

		case BGM_MODE_SELECT:
			return new Music("殺戮再帰", 0x12, false);
		case BGM_HELP:
			return new Music("指南", 0x13, false);
		case BGM_RANKING:
			return new Music("功績", 0x16, false);
		case BGM_END_RESULT:
			return new Music("終焉", 0x1d, true);
		case BGM_STAGE1:
			return new Music("灯篭流し", 0x0, true);
		case BGM_STAGE2:
			return new Music("紫陽花", 0x9, true);
		case BGM_STAGE3:
			return new Music("カミカゼ", 0xb, true);
		case BGM_STAGE4:
			return new Music("INFERNO", 0xd, true);
		case BGM_STAGE5:
			return new Music("雪月花", 0x4, true);
		case BGM_STAGE6:
			return new Music("月夜行", 0x6, false);
		case BGM_STAGE_EX1:
			return new Music("LOST WORLD", 0x17, true);
		case BGM_BOSS1:
			return new Music("一網打尽", 0x2, true);
		case BGM_BOSS2:
			return new Music("KUNOICHI", 0x14, true);
		case BGM_BOSS3:
			return new Music("敵陣突貫", 0x19, true);
		case BGM_BOSS4:
			return new Music("氷雪幻舞", 0x1b, true);
		case BGM_BOSS5:
			return new Music("SAMURAI", 0x7, true);
		case ME_STAGE_CLEAR:
			return new Music("ステージクリア",0xf, false);
		case ME_GAME_OVER:
			return new Music("ゲームオーバー", 0x10, false);
		// Any flag not matched above yields a Music with a null name and 255.
		default:
			return new Music(null, 255, false);
		}
	}

	public static Music getBGMByIndex(int index) {
		// The index must be from 0 to 18, or the array access throws
		// ArrayIndexOutOfBoundsException.
		return getBGM(BGM_LIST[index]);
	}

	public static Music[] getBGMList() {
		// Every call builds a new array of new Music objects through getBGM.
		Music list[] = new Music[BGM_LIST.length];
		for (int i = 0; i < BGM_LIST.length; i++)
			list[i] = getBGMByIndex(i);

		return list;
	}

	public static int getId(int index) {
		// With 19 entries, index 20 wraps to 1 and returns BGM_MODE_SELECT. A negative index keeps
		// its sign under %, so -1 stays -1 and the array access throws.
		int i = index % BGM_LIST.length;
		return BGM_LIST[i];
	}

	public static boolean isSetting() {
		return settingFlag;
	}
}
