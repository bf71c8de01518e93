package com.tv91.presentation.base;

/**
 * A screen's view, driven by its fragment.
 */
public interface ScreenView {
}
