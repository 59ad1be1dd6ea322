/*
 * Declares the two constants DayNight and Whitelist, with no fields or methods.
 */
package org.lorlevio.keepmylife;

public enum KeepReason {
    DayNight, Whitelist
}
