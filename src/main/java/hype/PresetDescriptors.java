/*
 * Builds thirty preset descriptors when the class is first initialized. Each one comes from
 * PresetDescriptor.create with the same PresetBase.descriptor, 0L, null and 16645977 arguments.
 * The calls differ only in the five PresetValues entries passed in the middle. The first fifteen
 * results are kept as public static final fields, and the next fifteen are built inside a static
 * block and dropped. Java runs the field initializers and the static block in source order, so the
 * kept descriptors are built before the dropped ones. Once initialization ends, the fields never
 * change.
 */
package hype;

/**
 * The class is abstract and has no instance members, so it cannot be instantiated directly and
 * serves only as a holder of statics. Reading any one of its fields initializes the whole class,
 * which runs all thirty create calls at once rather than only the one behind the field being read.
 * If any call throws, initialization fails with ExceptionInInitializerError, and later uses of the
 * class fail with NoClassDefFoundError.
 */
public abstract class PresetDescriptors {

  /**
   * The varying arguments follow a fixed order: leading, variant, source, setting, trailing. If
   * two of them share a type, swapping them would still compile but hand a value to the wrong
   * parameter of create.
   */
  public static final PresetDescriptor firstDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.firstLeading,
      PresetValues.firstVariant,
      PresetValues.firstSource,
      PresetValues.firstSetting,
      PresetValues.firstTrailing,
      null,
      16645977);

  /**
   * This call has the same shape as the first descriptor, with only the second-prefixed
   * PresetValues entries changed. Editing a shared argument here alone would make this preset the
   * only one built differently from the other twenty-nine.
   */
  public static final PresetDescriptor secondDescriptor = PresetDescriptor.create(
    PresetBase.descriptor,
    0L,
    PresetValues.secondLeading,
    PresetValues.secondVariant,
    PresetValues.secondSource,
    PresetValues.secondSetting,
    PresetValues.secondTrailing,
    null,
    16645977);

  public static final PresetDescriptor thirdDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.thirdLeading,
      PresetValues.thirdVariant,
      PresetValues.thirdSource,
      PresetValues.thirdSetting,
      PresetValues.thirdTrailing,
      null,
      16645977);

  public static final PresetDescriptor fourthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.fourthLeading,
      PresetValues.fourthVariant,
      PresetValues.fourthSource,
      PresetValues.fourthSetting,
      PresetValues.fourthTrailing,
      null,
      16645977);

  public static final PresetDescriptor fifthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.fifthLeading,
      PresetValues.fifthVariant,
      PresetValues.fifthSource,
      PresetValues.fifthSetting,
      PresetValues.fifthTrailing,
      null,
      16645977);

  public static final PresetDescriptor sixthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.sixthLeading,
      PresetValues.sixthVariant,
      PresetValues.sixthSource,
      PresetValues.sixthSetting,
      PresetValues.sixthTrailing,
      null,
      16645977);

  public static final PresetDescriptor seventhDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.seventhLeading,
      PresetValues.seventhVariant,
      PresetValues.seventhSource,
      PresetValues.seventhSetting,
      PresetValues.seventhTrailing,
      null,
      16645977);

  /**
   * Fields initialize in declaration order. While create runs for this eighth preset,
   * ninthDescriptor and every later field of this class still read as null, so any code reached
   * from create that reads one of them would see null.
   */
  public static final PresetDescriptor eighthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.eighthLeading,
      PresetValues.eighthVariant,
      PresetValues.eighthSource,
      PresetValues.eighthSetting,
      PresetValues.eighthTrailing,
      null,
      16645977);

  public static final PresetDescriptor ninthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.ninthLeading,
      PresetValues.ninthVariant,
      PresetValues.ninthSource,
      PresetValues.ninthSetting,
      PresetValues.ninthTrailing,
      null,
      16645977);

  /**
   * The field name and the PresetValues prefix are the only link between a stored descriptor and
   * its inputs. Renaming one side without the other leaves this field built from another preset's
   * values.
   */
  public static final PresetDescriptor tenthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.tenthLeading,
      PresetValues.tenthVariant,
      PresetValues.tenthSource,
      PresetValues.tenthSetting,
      PresetValues.tenthTrailing,
      null,
      16645977);

  public static final PresetDescriptor eleventhDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.eleventhLeading,
      PresetValues.eleventhVariant,
      PresetValues.eleventhSource,
      PresetValues.eleventhSetting,
      PresetValues.eleventhTrailing,
      null,
      16645977);

  public static final PresetDescriptor twelfthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.twelfthLeading,
      PresetValues.twelfthVariant,
      PresetValues.twelfthSource,
      PresetValues.twelfthSetting,
      PresetValues.twelfthTrailing,
      null,
      16645977);

  public static final PresetDescriptor thirteenthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.thirteenthLeading,
      PresetValues.thirteenthVariant,
      PresetValues.thirteenthSource,
      PresetValues.thirteenthSetting,
      PresetValues.thirteenthTrailing,
      null,
      16645977);

  public static final PresetDescriptor fourteenthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.fourteenthLeading,
      PresetValues.fourteenthVariant,
      PresetValues.fourteenthSource,
      PresetValues.fourteenthSetting,
      PresetValues.fourteenthTrailing,
      null,
      16645977);

  /**
   * This is the last stored descriptor. It is fully built before the static block below starts,
   * because static initializers and static blocks run in the order they appear.
   */
  public static final PresetDescriptor fifteenthDescriptor = PresetDescriptor
    .create(
      PresetBase.descriptor,
      0L,
      PresetValues.fifteenthLeading,
      PresetValues.fifteenthVariant,
      PresetValues.fifteenthSource,
      PresetValues.fifteenthSetting,
      PresetValues.fifteenthTrailing,
      null,
      16645977);

  // The remaining presets are built but not kept.
  static {
    // The returned descriptor is discarded, so any lasting effect of these fifteen calls can come
    // only from inside create itself. They still run on every initialization of the class and add
    // to both its cost and its ways to fail.
    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.sixteenthLeading,
        PresetValues.sixteenthVariant,
        PresetValues.sixteenthSource,
        PresetValues.sixteenthSetting,
        PresetValues.sixteenthTrailing,
        null,
        16645977);

    PresetDescriptor.create(
      PresetBase.descriptor,
      0L,
      PresetValues.seventeenthLeading,
      PresetValues.seventeenthVariant,
      PresetValues.seventeenthSource,
      PresetValues.seventeenthSetting,
      PresetValues.seventeenthTrailing,
      null,
      16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.eighteenthLeading,
        PresetValues.eighteenthVariant,
        PresetValues.eighteenthSource,
        PresetValues.eighteenthSetting,
        PresetValues.eighteenthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.nineteenthLeading,
        PresetValues.nineteenthVariant,
        PresetValues.nineteenthSource,
        PresetValues.nineteenthSetting,
        PresetValues.nineteenthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentiethLeading,
        PresetValues.twentiethVariant,
        PresetValues.twentiethSource,
        PresetValues.twentiethSetting,
        PresetValues.twentiethTrailing,
        null,
        16645977);

    // As with the stored fields, a throw from this call ends the block at this point. The
    // twenty-second through thirtieth calls then never run, and the class stays uninitialized.
    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyFirstLeading,
        PresetValues.twentyFirstVariant,
        PresetValues.twentyFirstSource,
        PresetValues.twentyFirstSetting,
        PresetValues.twentyFirstTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentySecondLeading,
        PresetValues.twentySecondVariant,
        PresetValues.twentySecondSource,
        PresetValues.twentySecondSetting,
        PresetValues.twentySecondTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyThirdLeading,
        PresetValues.twentyThirdVariant,
        PresetValues.twentyThirdSource,
        PresetValues.twentyThirdSetting,
        PresetValues.twentyThirdTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyFourthLeading,
        PresetValues.twentyFourthVariant,
        PresetValues.twentyFourthSource,
        PresetValues.twentyFourthSetting,
        PresetValues.twentyFourthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyFifthLeading,
        PresetValues.twentyFifthVariant,
        PresetValues.twentyFifthSource,
        PresetValues.twentyFifthSetting,
        PresetValues.twentyFifthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentySixthLeading,
        PresetValues.twentySixthVariant,
        PresetValues.twentySixthSource,
        PresetValues.twentySixthSetting,
        PresetValues.twentySixthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentySeventhLeading,
        PresetValues.twentySeventhVariant,
        PresetValues.twentySeventhSource,
        PresetValues.twentySeventhSetting,
        PresetValues.twentySeventhTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyEighthLeading,
        PresetValues.twentyEighthVariant,
        PresetValues.twentyEighthSource,
        PresetValues.twentyEighthSetting,
        PresetValues.twentyEighthTrailing,
        null,
        16645977);

    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.twentyNinthLeading,
        PresetValues.twentyNinthVariant,
        PresetValues.twentyNinthSource,
        PresetValues.twentyNinthSetting,
        PresetValues.twentyNinthTrailing,
        null,
        16645977);

    // This is the thirtieth and last call. Once it returns, class initialization completes, and
    // the JVM's initialization lock ensures that other threads reading the fifteen stored fields
    // see fully built values.
    PresetDescriptor
      .create(
        PresetBase.descriptor,
        0L,
        PresetValues.thirtiethLeading,
        PresetValues.thirtiethVariant,
        PresetValues.thirtiethSource,
        PresetValues.thirtiethSetting,
        PresetValues.thirtiethTrailing,
        null,
        16645977);
  }
}
