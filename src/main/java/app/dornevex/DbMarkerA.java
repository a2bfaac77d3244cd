/*
 * Declares a final subclass of Account2 that adds no members.
 */
package app.dornevex;

import db.Account2;

public final class DbMarkerA extends Account2 {
}
