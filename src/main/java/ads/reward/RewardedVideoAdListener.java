/*
 * Deprecated callback set for a rewarded video ad's lifecycle: loading, opening, playback, reward,
 * leaving the app and closing.
 */
package ads.reward;

@Deprecated
public interface RewardedVideoAdListener {
  void onAdClosed();
  void onAdFailedToLoad(int errorCode);
  void onAdLeftApplication();
  void onAdLoaded();
  void onAdOpened();
  void onRewarded(RewardItem reward);
  void onAdStarted();
  void onRewardedVideoCompleted();
}
