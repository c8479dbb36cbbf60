/*
 * Deprecated ad class whose show method does nothing.
 */
package ads.reward;

@Deprecated
public class LegacyAd {
  public void show() {
  }
}
