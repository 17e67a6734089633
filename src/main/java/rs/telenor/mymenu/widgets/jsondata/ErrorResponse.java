package rs.telenor.mymenu.widgets.jsondata;

/**
 * Declares an empty model class with no fields or methods.
 */
public class ErrorResponse
{
}
