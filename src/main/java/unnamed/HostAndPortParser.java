/*
 * Function that fills a UrlParts target from one piece of URL text, and kind chooses how. Kind 0
 * sets the scheme. Kind 1 splits off user info ending at "@". Any other kind parses a host and an
 * optional port. Kind 1 passes the remaining text to a new kind-2 parser through consumeRest, so
 * both write into the same target. Each branch returns Unit unless an input error was reported.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HostAndPortParser

        implements Function1 {

    public final int kind;
    public final UrlParts target;

    public HostAndPortParser(UrlParts target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object value)
    {
        int kind = this.kind;
        UrlParts target = this.target;
        String text = (String) value;

        switch (kind)
        {
            case 0:
            {
                ParseDefaults defaults = ParseDefaults.standard;
                target.scheme = Schemes.fromName(text);
                return Unit.INSTANCE;
            }

            case 1:
            {
                StringScanner scanner = new StringScanner(text, 2);
                Pair found = scanner.findAny(new String[] {"@"});
                // When found is non-null, the text from the scanner position up to the match index
                // is added to target.userInfo. Otherwise the whole text is left for the host
                // parser.
                if (found != null)
                {
                    String delimiter = (String) found.component1();
                    int index = ((Number) found.component2()).intValue();
                    String userText = text.substring(scanner.position, index);
                    scanner.position = index;
                    target.userInfo.add(userText);
                    int position = scanner.position;
                    // skip past the '@'
                    scanner.position = delimiter.length() + position;
                }
                scanner.consumeRest(new String[0], new HostAndPortParser(target, 2));
                return Unit.INSTANCE;
            }

            default:
            {
                boolean startsWithBracket = StringsKt.T(text, '[');
                Object port = null;
                Pair hostAndPort;
                // Bracketed text must hold an IPv6 host. A closing index of 0 or less is reported
                // as unmatched.
                if (startsWithBracket)
                {
                    int closing = StringsKt.H(text, ']', 0, 6);
                    if (closing <= 0) {
                        CoroutineErrors.failInput("unmatched [ or ]");
                        return null;
                    }
                    String hostText = text.substring(1, closing);
                    HostAddress host = HostAddresses.of(Defaults.hostParser.parse(hostText));
                    if (!(host instanceof IpHostAddress) || !(((IpHostAddress) host).address instanceof Ipv6Address)) {
                        CoroutineErrors.failInput("non-ipv6 host was enclosed in []-brackets");
                        return null;
                    }
                    // Only ':' or the end of the text may follow ']'. For example, with closing 4
                    // in "[::1]:8080", the host text is "::1" and the port is parsed from index 6,
                    // which gives 8080.
                    int next = closing + 1;
                    Character character;
                    if (next >= 0 && next < text.length()) {
                        character = text.charAt(next);
                    } else {
                        character = null;
                    }
                    if (character == null || character.charValue() != ':') {
                        if (character != null) {
                            CoroutineErrors.failInput("unexpected characters after ]");
                            return null;
                        }
                    } else {
                        // Integer.parseInt throws NumberFormatException when the port text is
                        // empty or not a number, as with "[::1]:".
                        port = Integer.parseInt(text.substring(closing + 2));
                    }
                    hostAndPort = new Pair<>(host, port);
                }
                else
                {
                    // The first part is the host, and a second part, if present, is the port. An
                    // IPv6 host is rejected here because it must be bracketed.
                    List parts = StringsKt.R(text, new char[] {':'}, 0, 6);
                    HostAddress host = HostAddresses.of(Defaults.hostParser.parse((String) parts.get(0)));
                    if (host instanceof IpHostAddress && ((IpHostAddress) host).address instanceof Ipv6Address) {
                        CoroutineErrors.failInput("ipv6 host given without []-brackets");
                        return null;
                    }
                    String portText = (String) CollectionsKt.H(1, parts);
                    if (portText != null) {
                        port = Integer.parseInt(portText);
                    }
                    hostAndPort = new Pair<>(host, port);
                }

                HostAddress host = (HostAddress) hostAndPort.component1();
                Number portNumber = (Integer) hostAndPort.component2();

                // host is always replaced, but port is written only when one was given, so an
                // earlier port in target survives.
                target.host = host;
                if (portNumber != null)
                {
                    target.port = portNumber.intValue();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
