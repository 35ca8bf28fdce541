/*
 * Carries a countdown timer's settings as three strings and a boolean: the expiry date text, the
 * digit colour, the linked category id and whether to hide the timer once it ends. toString
 * renders them as text.
 */
package app.model;

import app.util.ViewHelpers;

/**
 * Countdown timer model
 */
public class CountDownTimerModel {
    public String timerExpireDate;
    public String numberColor;
    public String categoryId;
    /**
     * Boxed Boolean, so it can stay null when unset; toString then prints "null" for it.
     */
    public Boolean hideTimerWhenFinished;

    public CountDownTimerModel() {
    }

    /**
     * @param timerExpireDate expiration date
     * @param numberColor digits color
     * @param categoryId category id
     * @param hideTimerWhenFinished hide state
     */
    public CountDownTimerModel(String timerExpireDate, String numberColor, String categoryId, Boolean hideTimerWhenFinished) {
        this.timerExpireDate = timerExpireDate;
        this.numberColor = numberColor;
        this.categoryId = categoryId;
        this.hideTimerWhenFinished = hideTimerWhenFinished;
    }

    @Override
    public String toString() {

        StringBuilder sb = ViewHelpers.newBuilderWith("CountDownTimerModel{timerExpireDate='");
        ViewHelpers.appendCharPart(sb, timerExpireDate, '\'', ", numberColor='");
        ViewHelpers.appendCharPart(sb, numberColor, '\'', ", categoryId='");
        ViewHelpers.appendCharPart(sb, categoryId, '\'', ", hideTimerWhenFinished=");
        // The flag is appended last as a raw value without quotes, followed by the closing brace.
        return sb.append(hideTimerWhenFinished).append('}').toString();
    }
}
