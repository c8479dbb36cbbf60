/*
 * Loads images through Picasso into ImageViews, Targets or just the cache, starting from either a
 * URL or a User. URLs that start with the session's base URL go through the app's authenticated
 * Picasso, and all others through the plain one. For a URL with a query string, the URL without
 * the query becomes the stableKey, so the same image fetched with a different query reuses one
 * cache entry. For a User, pickPicture first decides which picture to show, and then its
 * medium-size link is loaded.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.network.CompletionCallback;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.AlmeRioApp;

import java.util.List;

import transform.CircleTransform;

public final class PictureLoader {

    /**
     * Picks, in order, the last online picture marked as main, then the last other online picture,
     * then the first picture whose status is "waiting", and otherwise null. A null or empty list
     * returns null. Example: for [online main A, online B, online main C] the result is C, since
     * later matches overwrite earlier ones.
     */
    private static Picture pickPicture(User user) {
        List<Picture> pictureList = user.getPictures();
        if (pictureList != null && pictureList.size() != 0) {
            Picture mainPicture = null;
            Picture otherPicture = null;

            for (Picture pic : pictureList) {
                if (pic.getStatus().equals("online")) {
                    // isIsMain returns a Boolean, so the null check comes first to avoid an
                    // unboxing exception.
                    if (pic.isIsMain() != null && pic.isIsMain()) {
                        mainPicture = pic;
                    } else {
                        otherPicture = pic;
                    }
                }
            }

            if (mainPicture != null) {
                return mainPicture;
            } else if (otherPicture != null) {
                return otherPicture;
            } else {
                for (Picture pic : pictureList) {
                    if (pic.getStatus().equals("waiting")) {
                        return pic;
                    }
                }
            }
        }
        return null;
    }

    private static Picasso selectPicasso(String url) {
        boolean ownPicture = isOwnBaseUrl(url);
        return ownPicture ? AlmeRioApp.getInstance().getAuthPicasso() : AlmeRioApp.getInstance().getPicasso();
    }

    /**
     * Returns null when there is no "?", so callers only use it after hasQuery. Example:
     * "a/p.jpg?t=1" becomes "a/p.jpg".
     */
    private static String stripQuery(String url) {
        if (hasQuery(url)) {
            return url.substring(0, url.indexOf("?"));
        }
        return null;
    }

    private static Boolean hasQuery(String url) {
        return url.indexOf("?") != -1;
    }

    private static boolean isOwnBaseUrl(String url) {
        String baseUrl = AlmeRioApp.getSession().getBaseUrl();
        // Uses a plain prefix match; with a null base URL, every URL goes through the plain
        // Picasso.
        return baseUrl != null && url.startsWith(baseUrl);
    }

    public static void loadPicture(String url, final ImageView view, final int placeHolderResourceId) {
        if (url != null) {
            Picasso picasso = selectPicasso(url);
            loadInto(picasso, url, view);
        } else {
            // Cancels pending loads on both instances so that a late result for an earlier URL
            // cannot overwrite the placeholder.
            AlmeRioApp.getInstance().getPicasso().cancelRequest(view);
            AlmeRioApp.getInstance().getAuthPicasso().cancelRequest(view);
            view.setImageResource(placeHolderResourceId);
        }
    }

    private static void loadInto(Picasso picasso, String url, ImageView view) {
        if (hasQuery(url)) {
            String stripped = stripQuery(url);
            picasso.load(url).stableKey(stripped).into(view);
        } else {
            picasso.load(url).into(view);
        }
    }

    public static void loadWithCallback(Picasso picasso, String url, ImageView view, CompletionCallback callback) {
        // Differs from loadInto: only foreign URLs with a query get the stripped stableKey, while
        // own-base-URL images are cached under their full URL.
        boolean shouldFallback = !isOwnBaseUrl(url) && hasQuery(url);
        if (shouldFallback) {
            String stripped = stripQuery(url);
            picasso.load(url).stableKey(stripped).into(view, toPicasso(callback));
        } else {
            picasso.load(url).into(view, toPicasso(callback));
        }
    }

    public static void loadUserPicture(User user, final ImageView view, final int placeHolderResourceId) {
        Picture picture = pickPicture(user);
        if (picture == null) {
            view.setImageResource(placeHolderResourceId);
        } else {
            String pictureUrlToLoad = picture.getLinks().getPictureMedium().getHref();
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    view.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    view.setImageResource(placeHolderResourceId);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {}
            };
            // Picasso holds Targets only weakly, so storing this one in the view's tag keeps it
            // alive until the bitmap arrives.
            view.setTag(target);
            PictureLoader.loadTarget(pictureUrlToLoad, target);
        }
    }

    /**
     * Exactly one method of the callback runs for each call: onEmpty when no picture qualifies,
     * otherwise onSuccess or onError, the latter without the exception.
     */
    public static void loadUserPictureWithCallback(User user, final ImageView view, final PictureCallback callback) {
        Picture picture = pickPicture(user);
        if (picture == null) {
            callback.onEmpty();
        } else {
            String pictureUrlToLoad = picture.getLinks().getPictureMedium().getHref();
            PictureLoader.loadUrlWithCallback(pictureUrlToLoad, view, new CompletionCallback() {
                @Override
                public void onComplete() {
                    callback.onSuccess();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError();
                }
            });
        }
    }

    private static void fetch(Picasso picasso, String url) {
        if (hasQuery(url)) {
            String stripped = stripQuery(url);
            picasso.load(url).stableKey(stripped).fetch();
        } else {
            picasso.load(url).fetch();
        }
    }

    private static void fetchWithCallback(Picasso picasso, String url, CompletionCallback callback) {
        if (hasQuery(url)) {
            String stripped = stripQuery(url);
            picasso.load(url).stableKey(stripped).fetch(toPicasso(callback));
        } else {
            picasso.load(url).fetch(toPicasso(callback));
        }
    }

    public static void loadUrl(String url, ImageView view) {
        Picasso picasso = selectPicasso(url);
        loadInto(picasso, url, view);
    }

    public static void loadUrlWithCallback(String url, ImageView view, CompletionCallback callback) {
        Picasso picasso = selectPicasso(url);
        loadWithCallback(picasso, url, view, callback);
    }

    public static void loadTransformed(String imageURL, Target target) {
        Picasso picasso = selectPicasso(imageURL);
        picasso.load(imageURL).transform(new CircleTransform()).into(target);
    }

    public static void loadTarget(String imageURL, Target target) {
        Picasso picasso = selectPicasso(imageURL);
        picasso.load(imageURL).into(target);
    }

    /**
     * Only warms Picasso's cache; there is no view and no result notice.
     */
    public static void prefetch(String url) {
        Picasso picasso = selectPicasso(url);
        fetch(picasso, url);
    }

    public static void prefetchWithCallback(String url, CompletionCallback callback) {
        Picasso picasso = selectPicasso(url);
        fetchWithCallback(picasso, url, callback);
    }

    /**
     * Adapts Picasso's Callback to CompletionCallback, passing the exception on to onError.
     */
    private static Callback toPicasso(final CompletionCallback callback) {
        return new Callback() {
            @Override
            public void onSuccess() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        };
    }

    public interface PictureCallback {
        void onSuccess();
        void onEmpty();
        void onError();
    }
}
