/*
 * Lays out three measured items in one row when invoked with an ItemPlacer. The anchor goes at x
 * 0, the trailing item ends at the constraint's maximum width, and the leading item sits where the
 * positioner puts it, clamped between the other two. Each item is centred vertically by half of
 * spacing minus its padding.
 */
package hype;

public final class ItemLayoutAction implements Callback {

  public final int spacing;

  public final MeasuredItem anchor;

  public final MeasuredItem leading;

  public final MeasuredItem trailing;

  public final long limit;

  public final SizeConverter measurer;

  public final LayoutSettings provider;

  public ItemLayoutAction(
      MeasuredItem anchor,
      int spacing,
      MeasuredItem leading,
      MeasuredItem trailing,
      long limit,
      SizeConverter measurer,
      LayoutSettings provider,
      int heightPx,
      int numberOfVisibleCells) {
    this.anchor = anchor;
    this.spacing = spacing;
    this.leading = leading;
    this.trailing = trailing;
    this.limit = limit;
    this.measurer = measurer;
    this.provider = provider;
  }

  @Override
  public final Object invoke(Object placerArg) {
    ItemPlacer placer = (ItemPlacer) placerArg;
    ItemPlacer.placeAt(
        placer, anchor, 0, (spacing - anchor.padding) / 2);
    // The anchor's reserved width is never less than the minimum offset converted to pixels.
    final int anchorSize = Math.max(measurer.toPixels(LayoutDefaults.minOffset), anchor.width);
    final int trailingSize = trailing.width;
    final HorizontalPositioner positioner = provider.positioner;
    int offset = positioner.position(leading.width, PackedConstraints.maxWidth(limit), HorizontalDirection.Ltr);
    // Keep the leading item clear of the anchor and of the trailing item.
    if (offset < anchorSize) {
      // For example, offset 10 with anchorSize 24 becomes 24. This branch wins even if the right
      // edge also overflows.
      offset += anchorSize - offset;
    } else if (leading.width + offset > PackedConstraints.maxWidth(limit) - trailingSize) {
      // For example, with max 300, trailing 40, leading 100 and offset 180, the right edge 280
      // exceeds 260. The offset drops to 160.
      offset += PackedConstraints.maxWidth(limit) - trailingSize - (leading.width + offset);
    }
    ItemPlacer.placeAt(
        placer, leading, offset, (spacing - leading.padding) / 2);
    ItemPlacer.placeAt(
        placer,
        trailing,
        PackedConstraints.maxWidth(limit) - trailing.width,
        (spacing - trailing.padding) / 2);
    return UnitValue.INSTANCE;
  }
}
