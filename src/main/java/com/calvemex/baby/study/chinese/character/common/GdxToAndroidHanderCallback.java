/*
 * Notifications the game sends to its host platform layer; AbstractBaseScreen raises
 * sendBackPressHander on the back key.
 */
package com.calvemex.baby.study.chinese.character.common;

public interface GdxToAndroidHanderCallback {
	public void sendMoreGameHander(int _appid);
	public void sendBackPressHander();
	public void feedback();
    public void well();
    public void privacy();
	public void useragreement();
    public void vip();
	public void vip2();
	public void vip3();
}
