/*
 * Calls the game uses to place, size and show banner ads and other ads.
 */
package com.calvemex.baby.study.chinese.character.common;

public interface ADListen {
	void setBannerADPostion(int x, int y);
	void setBannerADSize(int w, int h);
	void showBannerAD(Boolean isShow);
	void showChaPing();
	void showRewardVideoAds();
}
