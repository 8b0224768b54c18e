/*
 * Renders a message object as indented text by reflection over its declared methods. dump writes a
 * header and the given string, then appendFields walks the message's prefixed no-argument methods
 * in name order, derives a field name from each, and passes every value worth printing to
 * appendValue. appendValue flattens lists and maps, recurses into nested messages and map entries
 * with two more spaces of indent per level, and prints everything else on its own line. Field
 * names are converted to snake case before printing, and unknown fields are appended after the
 * known ones.
 */
package app.ads.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import obfuse.NPStringFog;

public final class MessageDumper
{
	/**
	 * The output starts with a fixed header followed by str; each field then begins on a new line
	 * at indent zero.
	 */
	public static String dump(MessageBase2 message, String str)
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(NPStringFog.decode(""));
        stringBuilder.append(str);
        appendFields(message, stringBuilder, 0);
        return stringBuilder.toString();
    }
	
	/**
	 * Lists and maps produce no line of their own: each element or entry is printed under the same
	 * name and indent, so a three-element list gives three lines all labelled str, and an empty
	 * list or map prints nothing.
	 */
	public static final void appendValue(StringBuilder stringBuilder, int i, String str, Object obj)
    {
        if(obj instanceof List)
        {
            for(Object o : (List)obj)
            {
                appendValue(stringBuilder, i, str, o);
            }
            return;
        }
        if(obj instanceof Map)
        {
            for(Object entry : ((Map)obj).entrySet())
            {
                appendValue(stringBuilder, i, str, entry);
            }
            return;
        }
        stringBuilder.append('\n');
        int i1 = 0;
        for(int j = 0; j < i; j++)
            stringBuilder.append(' ');

        stringBuilder.append(str);
        // Strings are encoded to UTF-8 and escaped through TextEscaper, the same path used for
        // ByteString values, then closed with a double quote.
        if(obj instanceof String)
        {
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(TextEscaper.escape(ByteString.copyFromUtf8((String)obj)));
            stringBuilder.append('"');
            return;
        }
        if(obj instanceof ByteString)
        {
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(TextEscaper.escape((ByteString)obj));
            stringBuilder.append('"');
            return;
        }
        if(obj instanceof ProtoMessage)
        {
        	stringBuilder.append(NPStringFog.decode(""));
            // A nested message prints its fields at indent i + 2 and closes on a fresh line
            // indented back to i, so at i = 2 the inner fields sit at four spaces and the closing
            // text at two.
            appendFields((ProtoMessage)obj, stringBuilder, i + 2);
            stringBuilder.append("\n");
            while(i1 < i) 
            {
                stringBuilder.append(' ');
                i1++;
            }
            stringBuilder.append(NPStringFog.decode(""));
            return;
        }
        if(obj instanceof java.util.Map.Entry)
        {
        	stringBuilder.append(NPStringFog.decode(""));
        	Map.Entry entry1 = (Map.Entry)obj;
        	// A map entry is printed as a block whose key and value each get their own line at i +
        	// 2, under separate labels.
        	int j1 = i + 2;
            Object key = entry1.getKey();
            appendValue(stringBuilder, j1, NPStringFog.decode(""), key);
            Object value = entry1.getValue();
            appendValue(stringBuilder, j1, NPStringFog.decode(""), value);
            stringBuilder.append("\n");
            for(int k1 = 0; k1 < i; k1++)
                stringBuilder.append(' ');

            stringBuilder.append(NPStringFog.decode(""));
            return;
        } else
        {
            // Any other value, such as a number, boolean or enum, is written in its toString form.
            stringBuilder.append(NPStringFog.decode(""));
            stringBuilder.append(obj.toString());
            return;
        }
    }
	
	public static void appendFields(MessageBase2 message, StringBuilder stringBuilder, int i)
    { 
        // hashmap keeps only no-argument methods while hashmap1 keeps every declared method; both
        // are keyed by name, so with overloads the last one returned by getDeclaredMethods wins.
        // The TreeSet orders the candidate names alphabetically, which fixes the field order in
        // the output.
        Map hashmap = new HashMap();
        Map hashmap1 = new HashMap();
        Set treeset = new TreeSet();
        Method amethod[] = message.getClass().getDeclaredMethods();
        int j = amethod.length;
        String prefix = NPStringFog.decode("");
        // index all methods by name; sort the prefixed no-argument ones
        for(int k = 0; k < j; k++)
        {
            Method method = amethod[k];
            hashmap1.put(method.getName(), method);
            if(method.getParameterTypes().length == 0)
            {
                hashmap.put(method.getName(), method);
                if(method.getName().startsWith(prefix))
                    treeset.add(method.getName());
            }
        }

        for(String s2 : (Set<String>)treeset)
        {
            String s = s2;
            // The first three characters, the prefix, are stripped to get the base name s.
            if(s2.startsWith(prefix))
                s = s2.substring(3);
            String listSuffix = NPStringFog.decode("");
            // Repeated fields: s must end with listSuffix, not be only that suffix, and not end
            // with the other excluded suffix; the last four characters are dropped and the first
            // letter lowercased. The value is printed as a list only when the method returns
            // exactly java.util.List; otherwise the name falls through to the checks below.
            if(s.endsWith(listSuffix) && !s.endsWith(NPStringFog.decode("")) && !s.equals(listSuffix))
            {
                String first = String.valueOf(s.substring(0, 1).toLowerCase());
                String rest = String.valueOf(s.substring(1, s.length() - 4));
                String name = rest.length() != 0 ? first.concat(rest) : new String(first);
                Method method1 = (Method)hashmap.get(s2);
                if(method1 != null && method1.getReturnType().equals(java.util.List.class))
                {
                    appendValue(stringBuilder, i, toSnakeCase(name), ProtoMessage.invoke(method1, message));
                    continue;
                }
            }
            String mapSuffix = NPStringFog.decode("");
            // Map fields follow the same pattern with a three-character suffix, but also require a
            // Map return type, no Deprecated annotation and public access.
            if(s.endsWith(mapSuffix) && !s.equals(mapSuffix))
            {
                String first = String.valueOf(s.substring(0, 1).toLowerCase());
                String rest = String.valueOf(s.substring(1, s.length() - 3));
                String name = rest.length() != 0 ? first.concat(rest) : new String(first);
                Method method2 = (Method)hashmap.get(s2);
                if(method2 != null && method2.getReturnType().equals(java.util.Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers()))
                {
                    appendValue(stringBuilder, i, toSnakeCase(name), ProtoMessage.invoke(method2, message));
                    continue;
                }
            }
            String s1 = NPStringFog.decode("");
            // A field is printed only if some declared method, of any arity, is named by s1
            // followed by s; without that companion method the name is skipped.
            if((Method)hashmap1.get(s.length() != 0 ? s1.concat(s) : new String(s1)) == null)
                continue;
            // When s ends with this five-character suffix and a prefixed getter exists for the
            // name without it, the suffixed variant is skipped so the field is not printed twice.
            if(s.endsWith(NPStringFog.decode("")))
            {
                String s3 = String.valueOf(s.substring(0, s.length() - 5));
                if(hashmap.containsKey(s3.length() != 0 ? prefix.concat(s3) : new String(prefix)))
                    continue;
            }
            // s4 is s with its first character lowercased; for a one-character base name it is
            // just that lowercased character.
            String s5 = String.valueOf(s.substring(0, 1).toLowerCase());
            String s4 = String.valueOf(s.substring(1));
            if(s4.length() != 0)
                s4 = s5.concat(s4);
            else
                s4 = new String(s5);
            Method method = (Method)hashmap.get(s.length() != 0 ? prefix.concat(s) : new String(prefix));
            String checkPrefix = NPStringFog.decode("");
            // method3 is the optional presence check for the same base name; when it exists, its
            // Boolean result alone decides whether the field prints.
            Method method3 = (Method)hashmap.get(s.length() != 0 ? checkPrefix.concat(s) : new String(checkPrefix));
            if(method == null)
                continue;
            Object obj = ProtoMessage.invoke(method, message);
            // without a presence method, values equal to their defaults are skipped
            if(method3 == null)
            {
                if(obj instanceof Boolean)
                {
                    if(!((Boolean)obj).booleanValue())
                        continue;
                } else
                if(obj instanceof Integer)
                {
                    if(((Integer)obj).intValue() == 0)
                        continue;
                } else
                if(obj instanceof Float)
                {
                    if(((Float)obj).floatValue() == 0.0F)
                        continue;
                } else
                if(obj instanceof Double)
                {
                    if(((Double)obj).doubleValue() == 0.0D)
                        continue;
                } else
                if(obj instanceof String)
                {
                    if(obj.equals(NPStringFog.decode("")))
                        continue;
                } else
                if(obj instanceof ByteString)
                {
                    if(obj.equals(ByteString.EMPTY))
                        continue;
                } else
                if(obj instanceof MessageBase2)
                {
                    // Nested messages are skipped only when they are the very default instance,
                    // compared by reference; an equal but distinct instance still prints.
                    if(obj == ((MessageBase2)obj).getDefaultInstance())
                        continue;
                } else
                if((obj instanceof Enum) && ((Enum)obj).ordinal() == 0)
                    continue;
            } else
            if(!((Boolean)ProtoMessage.invoke(method3, message)).booleanValue())
                continue;
            appendValue(stringBuilder, i, toSnakeCase(s4), obj);
        }
        
        if(message instanceof ExtendableMessage)
            throw null;
        
        // Unknown fields go last at the same indent as the known ones; the cast requires the
        // message to be a ProtoMessage.
        UnknownFields unknownFields = ((ProtoMessage) (message)).unknownFields;
        if(unknownFields != null)
            unknownFields.appendTo(stringBuilder, i);
    }
    
    /**
     * Each uppercase letter is preceded by the separator text and lowercased, while other
     * characters pass through unchanged; for adUnit the result is ad, the separator, then unit.
     */
    public static final String toSnakeCase(String s)
    {
        StringBuilder stringbuilder = new StringBuilder();
        for(int i = 0; i < s.length(); i++)
        {
            char lower;
            char c = s.charAt(i);

            if(Character.isUpperCase(c))
                stringbuilder.append(NPStringFog.decode(""));

            lower = Character.toLowerCase(c);
            stringbuilder.append(lower);
        }

        return stringbuilder.toString();
    }
}
