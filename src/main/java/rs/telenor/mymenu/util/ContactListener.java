/*
 * Single-method callback that passes one contact value as a string.
 */
package rs.telenor.mymenu.util;

public interface ContactListener {
    void setContact(String contact);
}
