/*
 * Collects static helpers used in different places: C-style escaping of bytes into readable
 * strings, '+' joining, choosing a fallback or error image for a failed request, and nested
 * Android trace sections. It also builds a test preference screen through a composer. The trace
 * helpers share one rule: beginSectionRecursive opens a thread label plus one label per level,
 * from the outermost on-thread ancestor inward, and endSection closes the same number.
 * transitionSection uses the fewest begin and end calls that still keep that balance. TestScreen
 * follows a restart-group protocol: start the group, run the body or skip to the group end, then
 * end the group and attach a restart block.
 */
package hype;

import android.content.Context;
import android.graphics.PointF;
import android.os.Trace;

import java.util.List;
import java.util.Map;

public final class ComposeHelpers {
   public final byte kind;
   /**
    * Declared volatile, so a write on one thread is seen by reads on other threads without
    * locking.
    */
   public static volatile boolean traceEnabled = true;
   public static long timeoutMillis = 30000L;
   public static int retryCount = 3;

   public ComposeHelpers(byte kind) {
      this.kind = kind;
   }

   /**
    * Quote, apostrophe and backslash get a backslash prefix, seven control bytes get letter
    * escapes, and printable ASCII 32..126 passes through. Every other byte becomes a backslash
    * plus three octal digits.
    */
   public static String escapeBytes(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length);

      for(int index = 0; index < bytes.length; ++index) {
         byte value = bytes[index];
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  switch(value) {
                  case 7:
                     builder.append("\\a");
                     break;
                  case 8:
                     builder.append("\\b");
                     break;
                  case 9:
                     builder.append("\\t");
                     break;
                  case 10:
                     builder.append("\\n");
                     break;
                  case 11:
                     builder.append("\\v");
                     break;
                  case 12:
                     builder.append("\\f");
                     break;
                  case 13:
                     builder.append("\\r");
                     break;
                  default:
                     if (value >= 32 && value <= 126) {
                        builder.append((char)value);
                     } else {
                        // Three-digit octal escape
                        int high = value >>> 6 & 3;
                        // Bytes are sign-extended before shifting, so the masks keep only the
                        // byte's own bits. For example -1 (0xFF) gives 3, 7, 7 and prints \377,
                        // and 0x80 gives \200. Adding 48 turns each digit into its character.
                        int middle = value >>> 3 & 7;
                        int low = value & 7;
                        builder.append('\\');
                        builder.append((char)(high + 48));
                        builder.append((char)(middle + 48));
                        builder.append((char)(low + 48));
                     }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }

   /**
    * The '+' is added only if the builder already holds text: appending "a" then "b" to an empty
    * builder gives "a+b". An empty part still adds the separator.
    */
   public static final void appendJoined(String part, StringBuilder builder) {
      if (builder.length() > 0) {
         builder.append('+');
      }

      builder.append(part);
   }

   public static final NavigationEntry buildNavigationEntry(NavigationSource source, NavigationHost host, EntryResolver resolver, EntryOptions options, Writer composer) {
      // A null resolver is replaced by the one ResourceCache gives for the host, and the entry key
      // comes from EntryKeys for the source.
      if (resolver == null) {
         resolver = ResourceCache.forHost(host);
      }

      EntryContext entryContext = host.getEntryContext();
      return (new NavigationEntryBuilder(entryContext, resolver, options)).build(source, EntryKeys.keyFor(source));
   }

   /**
    * Most items follow one boolean preference: its observed value sets visibility, enabled state,
    * the slider title and the list summary.
    */
   public static final void TestScreen(ScreenNavigator navigator, Writer composer, int changedFlags) {
      composer.startRestartGroup(485908674);
      int flags;
      // An unchanged navigator gives 2 and a changed one gives 4. These are ORed into the caller's
      // changedFlags, and shouldExecute uses the low bits to decide whether the body runs.
      if (composer.changed(navigator)) {
         flags = 4;
      } else {
         flags = 2;
      }

      flags = changedFlags | flags;
      if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
         Context context = (Context)composer.consume(AndroidCompositionLocals.LocalContext);
         PreferenceStore store = (PreferenceStore)composer.consume(PreferenceLocals.LocalPreferenceStore);
         PreferenceState enabledState = Prefs.observe(store.booleanPref, composer);
         SwitchPreferenceItem testSwitch = new SwitchPreferenceItem(store.booleanPref, "test", "test summary", false, false, false, null, 248);
         SwitchPreferenceItem testSwitch2 = new SwitchPreferenceItem(store.booleanPref, "test2", "test2 summary", false, false, false, null, 248);
         Boolean visible = (Boolean)enabledState.getValue();
         ActionPreferenceItem visibleItem = new ActionPreferenceItem("test visible", null, null, false, visible, null, 238);
         StringPreference listPref = store.listPref;
         String listSummary;
         if ((Boolean)enabledState.getValue()) {
            listSummary = "%s";
         } else {
            listSummary = "disabled";
         }

         Boolean listEnabled = (Boolean)enabledState.getValue();
         String zeroKey = "zero";
         PlainText label = new PlainText(zeroKey);
         OptionEntry zeroOption = new OptionEntry(zeroKey, label);
         String oneKey = "one";
         label = new PlainText(oneKey);
         OptionEntry oneOption = new OptionEntry(oneKey, label);
         String twoKey = "two";
         PlainText twoLabel = new PlainText(twoKey);
         // Each option uses its key, "zero", "one" or "two", as its plain-text label as well.
         Map options = MapHelpers.mapOf(zeroOption, oneOption, new OptionEntry(twoKey, twoLabel));
         ListPreferenceItem listItem = new ListPreferenceItem(listPref, "test list", listSummary, listEnabled, false, true, null, options, 168);
         SliderPreferenceItem slider = new SliderPreferenceItem(store.sliderPref, "test slider enabled " + (Boolean)enabledState.getValue(), (Boolean)enabledState.getValue(), false, new SliderRange(1, 100, 1), 492);
         ColorPreferenceItem colorPicker = new ColorPreferenceItem(store.colorPref, "color picker", false, false, false, 508);
         ColorPreferenceItem colorPickerNoAlpha = new ColorPreferenceItem(store.colorPref, "color picker no alpha", (Boolean)enabledState.getValue(), false, false, 236);
         SwitchPreferenceItem groupSwitch = new SwitchPreferenceItem(store.booleanPref, "test group", "test summary", false, false, false, null, 248);
         SwitchPreferenceItem groupSwitch2 = new SwitchPreferenceItem(store.booleanPref, "test2 group", "test2 summary", (Boolean)enabledState.getValue(), false, false, null, 232);
         Boolean enableValue = (Boolean)enabledState.getValue();
         boolean contextChanged = composer.changed(context);
         Object action = composer.rememberedValue();
         // The callback is rebuilt and stored only when the context changed or nothing is
         // remembered yet; otherwise the remembered instance is reused.
         if (contextChanged || action == RememberMarkers.EMPTY) {
            action = new ContextCallback(context, (byte)9);
            composer.updateRememberedValue(action);
         }

         List groupItems = ShapePathParser.listOf(new GroupEntry[]{groupSwitch, groupSwitch2, new ActionPreferenceItem("test enable", null, null, enableValue, false, (PreferenceAction)action, 118)});
         // flags << 6 & 896 moves bits 1..3 into bits 7..9. With flags 4 the value passed is 256 |
         // 6 = 262.
         PreferenceScreens.PreferenceScreen("Test screen", null, navigator, null, ShapePathParser.listOf(new ScreenEntry[]{testSwitch, testSwitch2, visibleItem, listItem, slider, colorPicker, colorPickerNoAlpha, new PreferenceGroup("group", groupItems)}), composer, flags << 6 & 896 | 6);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      // When a scope is returned, its restart block keeps the navigator and the original
      // changedFlags for a later re-run.
      if (scope != null) {
         scope.restartBlock = new RestartLambda(navigator, changedFlags, (byte)13);
      }

   }

   public static final void handleTwoFingerSwipeUp(Context context, PointF point) {
      // The action is the string stored under the two-finger swipe-up key, or an empty string if
      // nothing is stored.
      GestureActions.perform(context, Prefs.getInstance().sharedPreferences.getString("pref_two_finger_swipe_up_action", ""), point, false, 20);
   }

   /**
    * Tries image factories in order until one returns non-null. For NullDataException the order is
    * the request's fallback, the defaults' fallback, the request's error, then the defaults'
    * error. For any other error only the last two are tried. If all return null, the FailureResult
    * carries a null image.
    */
   public static final FailureResult resolveErrorHandler(RequestSpec request, Throwable error) {
      ResultImage result;
      if (error instanceof NullDataException) {
         RequestDefaults defaults = request.defaults;
         ResultImage image = (ResultImage)request.fallbackFactory.create(request);
         if (image != null) {
            result = image;
         } else {
            result = (ResultImage)defaults.defaultFallbackFactory.create(request);
            if (result == null) {
               result = (ResultImage)request.errorFactory.create(request);
               if (result == null) {
                  result = (ResultImage)defaults.defaultErrorFactory.create(request);
               }
            }
         }
      } else {
         result = (ResultImage)request.errorFactory.create(request);
         if (result == null) {
            result = (ResultImage)request.defaults.defaultErrorFactory.create(request);
         }
      }

      return new FailureResult(result, request, error);
   }

   public static final String getStringResource(int resId, Writer composer) {
      // The configuration value is consumed and discarded; only the context is used to look up the
      // string.
      composer.consume(AndroidCompositionLocals.LocalConfiguration);
      return ((Context)composer.consume(AndroidCompositionLocals.LocalContext)).getResources().getString(resId);
   }

   /**
    * A move to the parent on this thread ends one section, and a move to a child on this thread
    * begins one. Any other move closes from's whole chain and opens to's. Non-null arguments must
    * be ThreadTraceSection instances, or the casts throw.
    */
   public static void transitionSection(TraceSection from, TraceSection to) {
      if (from != null) {
         if (to != null) {
            if (((ThreadTraceSection)from).parent == to && !isOffThread(from)) {
               Trace.endSection();
               return;
            }

            if (from == ((ThreadTraceSection)to).parent && !isOffThread(to)) {
               beginSection(to);
               return;
            }
         }

         endSection(from);
      }

      if (to != null) {
         beginSectionRecursive(to);
      }

   }

   public static boolean isOffThread(TraceSection section) {
      boolean offThread;
      if (((ThreadTraceSection)section).thread != Thread.currentThread()) {
         offThread = true;
      } else {
         offThread = false;
      }

      return offThread;
   }

   // UTF-8 continuation bytes lie in 0x80..0xBF, i.e. -128..-65 as signed bytes
   public static boolean isNotTrailingByte(byte value) {
      // True for ASCII bytes 0..127 and for lead bytes 0xC0..0xFF.
      return value > -65;
   }

   /**
    * Recursion stops at a section that is off-thread or has no parent; that section opens its
    * threadLabel and then its label. For root A, child B and grandchild C on this thread, opening
    * C begins A's threadLabel, A, B and C: four sections.
    */
   public static void beginSectionRecursive(TraceSection section) {
      if (!isOffThread(section) && ((ThreadTraceSection)section).parent != null) {
         beginSectionRecursive(((ThreadTraceSection)section).parent);
         beginSection(section);
      } else {
         Trace.beginSection(((ThreadTraceSection)section).threadLabel);
         beginSection(section);
      }
   }

   /**
    * Ends one section per on-thread level that has a parent, then two at the base for its label
    * and threadLabel. For the A, B, C chain that closes four sections, matching
    * beginSectionRecursive.
    */
   public static void endSection(TraceSection section) {
      if (!isOffThread(section) && ((ThreadTraceSection)section).parent != null) {
         Trace.endSection();
         endSection(((ThreadTraceSection)section).parent);
      } else {
         Trace.endSection();
         Trace.endSection();
      }
   }

   public static void beginSection(TraceSection section) {
      String label = ((ThreadTraceSection)section).label;
      // Trace section names may not exceed 127 characters
      if (label.length() > 127) {
         // A 200-character label keeps its first 127 characters.
         label = label.substring(0, 127);
      }

      Trace.beginSection(label);
   }

   public static String bufferToString(ByteSequence bytes) {
      int size = bytes.size();
      byte[] data;
      // An empty sequence uses the shared ByteArrays.EMPTY instead of a new array; otherwise all
      // size bytes are copied out before escaping.
      if (size == 0) {
         data = ByteArrays.EMPTY;
      } else {
         data = new byte[size];
         bytes.copyTo(size, data);
      }

      return escapeByteArray(data);
   }

   /**
    * Uses the same mapping as escapeBytes: the bytes 'a', newline and 0xFF become a\n\377.
    */
   public static String escapeByteArray(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length);

      for(int index = 0; index < bytes.length; ++index) {
         byte value = bytes[index];
         if (value != 34) {
            if (value != 39) {
               if (value != 92) {
                  switch(value) {
                  case 7:
                     builder.append("\\a");
                     break;
                  case 8:
                     builder.append("\\b");
                     break;
                  case 9:
                     builder.append("\\t");
                     break;
                  case 10:
                     builder.append("\\n");
                     break;
                  case 11:
                     builder.append("\\v");
                     break;
                  case 12:
                     builder.append("\\f");
                     break;
                  case 13:
                     builder.append("\\r");
                     break;
                  default:
                     if (value >= 32 && value <= 126) {
                        builder.append((char)value);
                     } else {
                        // Three-digit octal escape
                        int high = value >>> 6 & 3;
                        int middle = value >>> 3 & 7;
                        int low = value & 7;
                        builder.append('\\');
                        builder.append((char)(high + 48));
                        builder.append((char)(middle + 48));
                        builder.append((char)(low + 48));
                     }
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }

      return builder.toString();
   }
}
