package garrimex;

/**
 * Writes text so it can stand inside XML: &, <, > and " become entities.
 */
public class HTMLEncode
{
    public static String encode(String text, String nullText)
    {
        if (text == null)
        {
            return nullText;
        }
        // & is replaced first, so the entities made for <, > and " are not escaped twice.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
