/*
 * Declares an empty public class with no fields or methods.
 */
package rs.telenor.mymenu.firebase;

public class FirebaseEvent {
}
