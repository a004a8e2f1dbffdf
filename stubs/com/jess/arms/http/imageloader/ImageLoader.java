// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.http.imageloader;

/** The app only injects it into presenters and loads no image through it, so it declares no members. */
public final class ImageLoader {
}
