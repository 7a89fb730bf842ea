/*
 * Holds the three texts of a confirmation dialog. SMSSender's two-argument constructor supplies
 * "Confirm", "OK" and "Cancel", and alert reads them when it builds the dialog.
 */
package com.welvirix.smsnotifier;

/**
 * The title and button labels of a sender's confirmation dialog.
 */
public class Param {

    private final String title;
    private final String okText;
    private final String cancelText;

    public Param(String title, String okText, String cancelText) {
        this.title = title;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public String getTitle() {
        return title;
    }

    public String getOkText() {
        return okText;
    }

    public String getCancelText() {
        return cancelText;
    }
}
