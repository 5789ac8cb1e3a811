package com.google.android.ads.nativetemplates;

/**
 * The look a TemplateView is given.
 */
public class NativeTemplateStyle {
}
