/*
 * Holds one string that callers use as an identifier, a content value, a match target or a
 * transaction argument. The setters and build methods route null through reporting helpers, and
 * the build methods wrap the current string in a Content or an Identifier. matches compares a
 * slice of a char sequence with the string and marks the shared FilterState on a hit. accept sends
 * the string over the composer's transport, together with a callback bound to the given host.
 */
package hype;

import android.os.Parcel;
import android.text.TextUtils;

public final class ContentIdentifierBuilder implements Resolvable, Filter, Spec {
    public String identifier;
    public static volatile Factory cachedFactory;
    public static final Object LOCK = new Object();

    public ContentIdentifierBuilder() {}

    public ContentIdentifierBuilder(String content) {
        this.identifier = content;
    }

    public final void setIdentifier(String identifier) {
        if (identifier != null) {
            this.identifier = identifier;
            return;
        }
        Flusher.reportNull("Null identifier");
    }

    @Override
    public final Object self() {
        return this;
    }

    @Override
    public final Object fail() {
        // Always throws with the current string, so the declared Object result is never produced.
        throw new ContentException(this.identifier, (byte) 5);
    }

    @Override
    public final boolean matches(CharSequence identifier, int start, int end,
                                 FilterState params) {
        if (TextUtils.equals(identifier.subSequence(start, end), this.identifier)) {
            // On a hit, keeps the low two flag bits, drops the others and sets 4; for example,
            // flags 0b1011 become 0b0111. A hit returns false and a miss returns true.
            params.flags = params.flags & 3 | 4;
            return false;
        }
        return true;
    }

    public final void setContent(String content) {
        if (content != null) {
            this.identifier = content;
            return;
        }
        Flusher.reportNull("Null content");
    }

    @Override
    public final void accept(Object writer, Object host) {
        ViewHost viewHost = (ViewHost) host;
        Composer composer = (ComposerImpl) writer;
        Writer callback = new Writer(viewHost);
        Transport transport = (TransportImpl) composer.getService();
        String content = this.identifier;

        // The callback interface is written before the string and the call goes out with code 5,
        // so the receiving side must read in that same order.
        Parcel data = transport.obtainParcel();
        ParcelHelper.writeInterface(data, callback);
        data.writeString(content);
        transport.transact(data, 5);
    }

    public final Content buildContent() {
        String identifier = this.identifier;
        if (identifier != null) return new Content(identifier);
        // With no string set, the missing property is reported, and if the reporter returns, the
        // result is null.
        ErrorReporter.reportMissing("Missing required properties: content");
        return null;
    }

    public final Identifier buildIdentifier() {
        String identifier = this.identifier;
        if (identifier != null) return new Identifier(identifier);
        ErrorReporter.reportMissing("Missing required properties: identifier");
        return null;
    }

    /**
     * The int argument is unused, and the string stays null until a setter runs.
     */
    public ContentIdentifierBuilder(int ignored) {}
}
