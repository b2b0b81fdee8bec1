/*
 * Holds consent answers per ConsentType as a tri-state Boolean: TRUE is granted, FALSE is denied,
 * and null or a missing key is unset. Instances come from a Bundle of "granted"/"denied" strings,
 * from a compact "G1" string, or from combining two instances. Each combinator builds a new
 * EnumMap rather than changing its inputs. toCompactString and parse round-trip the first two
 * types of ConsentType.ORDER.
 */
package app.measurement.internal;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Both types are unset. fromBundle returns this shared instance for a null bundle.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings((Boolean) null, (Boolean) null);
    public final EnumMap settings;

    /**
     * Copies the entries, so later changes to the argument map do not reach this instance.
     */
    public ConsentSettings(EnumMap enumMap) {
        EnumMap map = new EnumMap(ConsentType.class);
        this.settings = map;
        map.putAll(enumMap);
    }

    public ConsentSettings(Boolean bool, Boolean bool2) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        this.settings = enumMap;
        enumMap.put(ConsentType.AD_STORAGE, bool);
        enumMap.put(ConsentType.ANALYTICS_STORAGE, bool2);
    }

    /**
     * Where both sides are set, the result is granted only if both grant. Where one side is unset,
     * the other's answer is taken. For one type, TRUE with FALSE gives FALSE, and null with TRUE
     * gives TRUE.
     */
    public final ConsentSettings merge(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean value = (Boolean) this.settings.get(consentType);
            Boolean other = (Boolean) consentSettings.settings.get(consentType);
            if (value == null) {
                value = other;
            } else if (other != null) {
                value = Boolean.valueOf(value.booleanValue() && other.booleanValue());
            }
            enumMap.put(consentType, value);
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * Fills only this instance's unset types from the argument, so unlike merge a value set here
     * is never overridden. FALSE with a fallback of TRUE stays FALSE.
     */
    public final ConsentSettings withFallback(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean value = (Boolean) this.settings.get(consentType);
            if (value == null) {
                value = (Boolean) consentSettings.settings.get(consentType);
            }
            enumMap.put(consentType, value);
        }
        return new ConsentSettings(enumMap);
    }

    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean value = null;
            // A missing key, or any string other than exactly "granted" or "denied", maps to null.
            String string = bundle.getString(consentType.key);
            if (string != null) {
                if (string.equals("granted")) {
                    value = Boolean.TRUE;
                } else if (string.equals("denied")) {
                    value = Boolean.FALSE;
                }
            }
            enumMap.put(consentType, value);
        }
        return new ConsentSettings(enumMap);
    }

    public final String toCompactString() {
        // The result is "G1" followed by one character per ORDER type: '1' for granted, '0' for
        // denied, '-' for unset. Granted then unset gives "G11-".
        StringBuilder sb = new StringBuilder("G1");
        ConsentType[] order = ConsentType.ORDER;
        for (int i = 0; i < 2; i++) {
            Boolean value = (Boolean) this.settings.get(order[i]);
            sb.append(value == null ? '-' : value.booleanValue() ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * A null string yields empty settings, and the prefix is never checked. If the string is too
     * short to reach position 2 or 3, that type is left out of the map. Any character other than
     * '-', '0' or '1' reads as unset. "G10" gives denied for the first ORDER type and nothing for
     * the second.
     */
    public static ConsentSettings parse(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str != null) {
            int i = 0;
            while (true) {
                ConsentType[] order = ConsentType.ORDER;
                if (i < 2) {
                    ConsentType consentType = order[i];
                    // Consent characters follow the two-character "G1" prefix
                    int index = i + 2;
                    if (index < str.length()) {
                        char charAt = str.charAt(index);
                        Boolean value = charAt != '-' ? charAt != '0' ? charAt != '1' ? null : Boolean.TRUE : Boolean.FALSE : null;
                        enumMap.put(consentType, value);
                    }
                    i++;
                } else {
                    return new ConsentSettings(enumMap);
                }
            }
        } else {
            return new ConsentSettings(enumMap);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("settings: ");
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType consentType = types[i];
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(consentType.name());
            sb.append("=");
            Boolean value = (Boolean) this.settings.get(consentType);
            String str = "uninitialized";
            if (value != null) {
                str = true != value.booleanValue() ? "denied" : "granted";
            }
            sb.append(str);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        for (ConsentType consentType : ConsentType.values()) {
            Boolean value = (Boolean) this.settings.get(consentType);
            // Unset encodes as 0, granted as 1 and denied as 2, so an absent key and a stored null
            // compare equal.
            int i = value == null ? 0 : value.booleanValue() ? 1 : 2;
            Boolean other = (Boolean) consentSettings.settings.get(consentType);
            if (i != (other == null ? 0 : other.booleanValue() ? 1 : 2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each type's value is folded in as 0, 1 or 2, the same encoding that equals uses, so a
     * missing key and a null entry hash alike.
     */
    @Override
    public final int hashCode() {
        int i = 17;
        for (ConsentType consentType : ConsentType.values()) {
            Boolean value = (Boolean) this.settings.get(consentType);
            i = (i * 31) + (value == null ? 0 : value.booleanValue() ? 1 : 2);
        }
        return i;
    }

    public final boolean isGranted(ConsentType consentType) {
        Boolean value = (Boolean) this.settings.get(consentType);
        // Unset counts as granted, so only an explicit FALSE returns false.
        return value == null || value.booleanValue();
    }

    /**
     * Returns true when a listed type is denied here but not denied in the argument. FALSE here
     * with null there gives true, while FALSE on both sides gives false.
     */
    public final boolean anyDenied(ConsentSettings consentSettings, ConsentType... consentTypes) {
        for (ConsentType consentType : consentTypes) {
            Boolean value = (Boolean) this.settings.get(consentType);
            Boolean other = (Boolean) consentSettings.settings.get(consentType);
            if (value == Boolean.FALSE && other != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }
}
