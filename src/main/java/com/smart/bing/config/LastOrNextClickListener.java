package com.smart.bing.config;

/**
 * Listener type for the previous/next day buttons of the day charts; the day fragments only hold
 * a field of it.
 */
public interface LastOrNextClickListener {
}
