/*
 * Stand-in for HTextView's animation types (com.hanks.htextview.HTextViewType).
 */
package com.hanks.htextview;

public enum HTextViewType {
    LINE
}
