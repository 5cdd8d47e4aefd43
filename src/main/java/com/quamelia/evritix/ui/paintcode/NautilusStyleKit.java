/*
 * Draws the vector parts of a dial-and-slider display onto an Android Canvas: rings, dial
 * backgrounds with wedges and dashed arcs, a needle, a marker triangle, a dotted slider track and
 * thumb, and a rounded box with a small triangle. Four methods render one of these drawings into a
 * new Bitmap. Most draw methods refill Paint, Path and RectF objects kept in a private static
 * cache class rather than allocating them on each call. Many fill first, then open a layer
 * composited with DST_IN and stroke a white shape into it, so the fill survives only under that
 * stroke. resizingBehaviorApply fits fixed design frames into caller targets.
 */
package com.quamelia.evritix.ui.paintcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Stack;

/**
 * Holds only static members, with no instance fields, so every method is called on the class
 * without an instance.
 */
public class NautilusStyleKit {


	/**
	 * Chooses how resizingBehaviorApply places a fixed-size design frame inside a target.
	 * AspectFit scales uniformly until the frame fits inside, AspectFill scales uniformly until it
	 * covers the target, Stretch takes the target as is, and Center keeps the original size. All
	 * but Stretch centre the result in the target.
	 */
	public enum ResizingBehavior {
		AspectFit,
		AspectFill,
		Stretch,
		Center;
	}
	/**
	 * Translucent white (alpha 77 of 255), used as the flat background fill of
	 * drawTachometerBackground. It is public and mutable, so reassigning it changes every later
	 * background drawn by that method. drawTachometerMinMask declares a local variable with the
	 * same name, which hides this field inside that method.
	 */
	public static int color2 = Color.argb(77, 255, 255, 255);

/**
 * Fills the oval inscribed in rect with a two-stop gradient that runs from fully transparent to
 * opaque. It then masks that fill down to a ring of lineWidth, stroked half a pixel inside the
 * oval. The gradient is built once and cached, while the rest of the geometry is recomputed on
 * every call. The DST_IN step also clears any pixels already on the canvas outside the ring,
 * within the current clip.
 */
public static void drawTheRing(Canvas ctx, RectF rect, float lineWidth){
    Paint b = CacheForTheRing.paint;
    int colorOpaque = Color.argb(255, 69, 68, 83);
    int colorClear = Color.argb(0, 69, 68, 83);
    // Created lazily on the first call and reused afterwards. The colours are constants, so the
    // cached gradient never goes stale. The transparent colour sits at position 0 and the opaque
    // one at position 1.
    if(CacheForTheRing.gradient == null)CacheForTheRing.gradient = new PaintCodeGradient(new int[]{colorClear, colorOpaque}, new float[]{0.0f, 1.0f});
    PaintCodeGradient g = CacheForTheRing.gradient;

			RectF ovalRect = CacheForTheRing.ovalRect;
	ovalRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path ovalPath = CacheForTheRing.ovalPath;
	ovalPath.reset();
	ovalPath.addOval(ovalRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	RectF ovalPathBounds = CacheForTheRing.ovalPathBounds;
	// Bounds are computed with exact set to true, which for an oval gives ovalRect again. They
	// only feed the gradient end points on the next lines.
	ovalPath.computeBounds(ovalPathBounds, true);
	b.setStyle(Style.FILL);
	// The shader is requested with the bounds' top-left and bottom-left corners as its two end
	// points, so the colour stops are laid out along the oval's vertical extent.
	b.setShader(CacheForTheRing.ovalPathGradient.get(g, ovalPathBounds.left, ovalPathBounds.top, ovalPathBounds.left, ovalPathBounds.bottom));
	ctx.drawPath(ovalPath, b);

			RectF maskGroup = CacheForTheRing.maskGroup;
	// maskGroup is rect shrunk by 0.5 on every side. For rect (0,0,100,100) it becomes
	// (0.5,0.5,99.5,99.5).
	maskGroup.set(rect.left + 0.5f, rect.top + 0.5f, rect.right - 0.5f, rect.bottom - 0.5f);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// The layer opened next is composited back with DST_IN when its matching restore runs. The
	// gradient already drawn is kept only where the layer holds alpha, scaled by that alpha, and
	// becomes transparent everywhere else. Nothing drawn between saveLayer and that restore
	// appears directly; it only shapes the mask.
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	// Null bounds make the layer cover the whole current clip, so the mask applies to that entire
	// area and not just to rect.
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	// The two plain saves and the saveLayer above are closed, in reverse order, by the three
	// restores at the end. Dropping one of those restores would leave the layer open, so the mask
	// would not be applied when this method returns.
	ctx.save();
	RectF pointMaskRect = CacheForTheRing.pointMaskRect;
	// Width and height are rounded to whole pixels with floor(x + 0.5), while the top-left corner
	// stays where it is. For maskGroup (0.5,0.5,99.5,99.5) the width 99 is already whole, so the
	// rect does not change. A width of 99.6 would become 100.
	pointMaskRect.set(maskGroup.left, maskGroup.top, (float)(maskGroup.left + (float)Math.floor(0.5f + maskGroup.width())), (float)(maskGroup.top + (float)Math.floor(maskGroup.height() + 0.5f)));
	Path pointMaskPath = CacheForTheRing.pointMaskPath;
	pointMaskPath.reset();
	pointMaskPath.addOval(pointMaskRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// The stroke is centred on the oval's edge, so half of lineWidth lies outside pointMaskRect.
	// With lineWidth 10, the ring spans 5 pixels on either side of the inset oval.
	b.setStrokeWidth(lineWidth);
	b.setStrokeCap(Cap.ROUND);
	b.setStrokeMiter(10.0f);
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	// Under DST_IN only the alpha of this colour matters. Opaque white keeps the gradient at full
	// strength under the ring.
	b.setColor(Color.WHITE);
	ctx.drawPath(pointMaskPath, b);

	ctx.restore();
	ctx.restore();


	// Closes the DST_IN layer; this is the step that actually applies the mask to the gradient.
	ctx.restore();
}

/**
 * Fills the whole of rect with fillColor, then masks it to a ring stroked one pixel inside the
 * oval inscribed in rect. It uses the same DST_IN layer pattern as drawTheRing. Because the mask
 * stroke also uses fillColor, the alpha of that colour is applied twice.
 */
public static void drawColoredRing(Canvas ctx, RectF rect, int fillColor, float lineWidth){
    Paint b = CacheForColoredRing.paint;
    int stroke = Color.argb(255, 69, 68, 83);
			RectF rectangleRect = CacheForColoredRing.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path rectanglePath = CacheForColoredRing.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(fillColor);
	// The full rectangle is drawn first. The ring shape only appears after the DST_IN restore at
	// the end removes everything outside the stroke.
	ctx.drawPath(rectanglePath, b);

			RectF maskGroup = CacheForColoredRing.maskGroup;
	// Inset by 1 on each side, where drawTheRing uses 0.5. For rect (0,0,80,80) the oval sits in
	// (1,1,79,79).
	maskGroup.set(rect.left + 1, rect.top + 1, rect.right - 1, rect.bottom - 1);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	RectF pointMaskRect = CacheForColoredRing.pointMaskRect;
	// Same whole-pixel rounding of width and height as in drawTheRing, applied here to the
	// 1-pixel-inset group.
	pointMaskRect.set(maskGroup.left, maskGroup.top, (float)(maskGroup.left + (float)Math.floor(0.5f + maskGroup.width())), (float)(maskGroup.top + (float)Math.floor(maskGroup.height() + 0.5f)));
	Path pointMaskPath = CacheForColoredRing.pointMaskPath;
	pointMaskPath.reset();
	pointMaskPath.addOval(pointMaskRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(lineWidth);
	b.setStrokeCap(Cap.ROUND);
	b.setStrokeMiter(10.0f);
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	// The mask's alpha multiplies the fill's alpha. For a fillColor with alpha 128, the rectangle
	// fill has alpha 128, and after the restore the ring keeps 128 × 128 / 255, about 64. Only an
	// opaque fillColor gives a fully opaque ring.
	b.setColor(fillColor);
	ctx.drawPath(pointMaskPath, b);

	ctx.restore();
	ctx.restore();


	// Composites the mask layer with DST_IN. This leaves only the ring of fillColor and clears the
	// rest of the clip area.
	ctx.restore();
}

/**
 * Paints a translucent background over rect and a pie wedge between two angles in
 * whiteTrianglesColor. It then masks both to a dashed, almost-closed curve whose stroke width and
 * position come only from tachPointRect's width, measured from the canvas origin. The fills use
 * rect, while the curve ignores rect.
 */
public static void drawTachometerBackground(Canvas ctx, RectF rect, int whiteTrianglesColor, RectF tachPointRect, float mask1DashLength, float mask1DashGap, float tachArcStart, float currentTachArcEnd){
    Paint b = CacheForTachometerBackground.paint;

	// The stroke width grows with the dial width and is rounded up, reaching 36 at a width of 600.
	// Width 600 gives 36, 500 gives 30, and 420 gives ceil(25.2) = 26.
	float mask1LineWidth = ((float)Math.ceil(tachPointRect.width() / 600F * 36));
	// A square frame inset by half the stroke width on every side, so a stroke centred on its edge
	// stays inside 0 to width. Its right and bottom edges simplify to width - lineWidth / 2. For
	// width 600 and line width 36 the frame is (18,18,582,582). Only tachPointRect's width is
	// used, for both axes.
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, tachPointRect.width() + mask1LineWidth / 2 - mask1LineWidth, tachPointRect.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame2 = CacheForTachometerBackground.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF rectangleRect = CacheForTachometerBackground.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path rectanglePath = CacheForTachometerBackground.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	// color2 is the public static field, so a caller that reassigns it changes this background.
	b.setColor(color2);
	ctx.drawPath(rectanglePath, b);

			RectF redArea2Rect = CacheForTachometerBackground.redArea2Rect;
	redArea2Rect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path redArea2Path = CacheForTachometerBackground.redArea2Path;
	redArea2Path.reset();
	// The start angle is 130 - tachArcStart. The sweep is tachArcStart - currentTachArcEnd, plus
	// whole turns when the end exceeds the start, which keeps the sweep positive. In Android
	// angles a positive sweep runs clockwise from the positive x axis. Start 100 and end 40 give
	// an arc that starts at 30° and sweeps 60° to 90°. Start 40 and end 100 give an arc that
	// starts at 90° and sweeps -60 + 360 = 300°. Equal start and end values give a sweep of zero.
	redArea2Path.addArc(redArea2Rect, -(tachArcStart-130f), (tachArcStart-130f)-(currentTachArcEnd-130f)+(-(currentTachArcEnd-130f)<-(tachArcStart-130f)?(float)Math.ceil(((currentTachArcEnd-130f)-(tachArcStart-130f))/360)*360:0));
	// The line to the centre and the close turn the arc into a filled pie wedge instead of a thin
	// sliver between the arc and its chord.
	redArea2Path.lineTo(redArea2Rect.centerX(), redArea2Rect.centerY());
	redArea2Path.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(whiteTrianglesColor);
	ctx.drawPath(redArea2Path, b);

			RectF group = CacheForTachometerBackground.group;
	// group keeps the frame's width but only about 88% of its height, rounded to a whole pixel.
	// With the 564-pixel frame from width 600, the height is floor(564 × 0.88298 + 0.5) = 498, so
	// group is (18,18,582,516).
	group.set(frame2.left, frame2.top, frame2.right, (float)(frame2.top + (float)Math.floor(frame2.height() * 0.88298f + 0.5f)));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// As in drawTheRing, the layer is composited back with DST_IN. The background and the wedge
	// stay visible only under the dashes stroked inside the layer. Everything else in the clip is
	// cleared, including anything drawn before this call.
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	CacheForTachometerBackground.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerBackground.maskPath;
	maskPath.reset();
	// The curve starts on group's bottom edge at 17.861% of its width. It climbs the left side,
	// crosses the top, and comes down the right side to the mirrored bottom point at 82.139%. It
	// is never closed, so the gap at the bottom stays open. Some control points use fractions
	// below 0 or above 1, so the stroke can reach slightly beyond group.
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	// Dash length and gap come from the caller, and the third argument passed to the cached effect
	// is 0. The dashes split the masked background and wedge into separate segments, because only
	// pixels under a dash survive the DST_IN restore.
	b.setPathEffect(CacheForTachometerBackground.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	// Opaque white lets the surviving pixels keep their full alpha.
	b.setColor(Color.WHITE);
	ctx.drawPath(maskPath, b);

	ctx.restore();
	ctx.restore();


	// Closes the DST_IN layer, which applies the dashed mask.
	ctx.restore();
}

/**
 * Draws a white bar, 6 by 46 in scaled units, with a white shadow pass drawn underneath it. The
 * canvas is moved to rect's centre and scaled from canvasSize's width. The value computed from
 * needleRotation is used as a vertical offset, so the bar slides along y instead of being turned.
 */
public static void drawNeedle(Canvas ctx, RectF rect, RectF canvasSize, float needleRotation){
    Paint b = CacheForNeedle.paint;
	// The stack mirrors part of the canvas transform so the shadow code can undo it. It records
	// the scale but not the translation to rect's centre.
	Stack<Matrix> transformationStack = new Stack<Matrix>();
	transformationStack.push(new Matrix());

    // With a canvasSize width of 600 the last term is 13, so needleRotation 0 gives -293. At width
    // 300 that term becomes 26 and the result is -306. The value is a y offset in scaled units and
    // sets the bar's top edge.
    float rotation = -(needleRotation+280f+600f/canvasSize.width()*13f);
	PaintCodeShadow shadowRef = CacheForNeedle.shadow2.get(Color.WHITE, 0f, 0f, 8f);
	// The scale is width / 600, reduced by 4% when the width is below 600. Width 600 gives 1,
	// width 900 gives 1.5, and width 300 gives 0.5 × 0.96 = 0.48.
	float scaleFactor = (canvasSize.width() / 600f)*(canvasSize.width()<600?0.96f:1f); 
	// The left edge of the 6-unit-wide bar. At scale 1 it is -3, which centres the bar on x = 0.
	// At scale 0.48 it is -1.44.
	float needleOr0 = -6f*scaleFactor/2;
	
	ctx.save();
	transformationStack.push(new Matrix(transformationStack.peek()));
	// The origin moves to rect's centre before scaling, so the bar coordinates below are relative
	// to that centre.
	ctx.translate(rect.left + rect.width() * 0.5f, rect.top + rect.height() * 0.5f);
	ctx.scale(scaleFactor, scaleFactor);
	transformationStack.peek().postScale(scaleFactor, scaleFactor);
	RectF rectangleRect = CacheForNeedle.rectangleRect;
	// The rectangle spans y from the offset to the offset + 46. With width 600 and needleRotation
	// 0 that is y -293 to -247, which lies above the centre because y grows downward.
	rectangleRect.set(needleOr0, 0f + rotation, needleOr0 + 6f, 46f + rotation);
	Path rectanglePath = CacheForNeedle.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// A full-opacity layer groups the shadow drawing, so the SRC_IN recolouring below only affects
	// what is drawn inside this layer.
	ctx.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);

	transformationStack.push(new Matrix(transformationStack.peek())); // START inner_shadow
	// The code undoes the tracked matrix (the scale), applies the shadow offset, then reapplies
	// the matrix. As a result dx and dy act in unscaled pixels, while the shape keeps its scaled
	// size and the centring translation stays in effect.
	Matrix invertMatrix = new Matrix();
	transformationStack.peek().invert(invertMatrix);
	ctx.concat(invertMatrix);
	ctx.translate(shadowRef.dx, shadowRef.dy);
	ctx.concat(transformationStack.peek());
	Paint shadowPaint = CacheForNeedle.shadowPaint;
	// shadowPaint becomes a copy of b, which at this point only has anti-aliasing set, and is then
	// passed to shadowRef.setBlurOfPaint. The path is drawn with it in the paint's default colour.
	shadowPaint.set(b);
	shadowRef.setBlurOfPaint(shadowPaint);
	ctx.drawPath(rectanglePath, shadowPaint);
	// The inner layer is composited with SRC_IN. The shadow colour painted into it therefore keeps
	// only the alpha of the shape drawn just before, which recolours that shape to
	// shadowRef.color.
	shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);
	ctx.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
	transformationStack.push(new Matrix(transformationStack.peek())); // START draw_shadowcolor
	// drawColor floods the whole inner layer; the SRC_IN restore then trims the flood to the
	// shape.
	ctx.drawColor(shadowRef.color);
	transformationStack.pop(); // END draw_shadowcolor
	ctx.restore();
	transformationStack.pop(); // END inner_shadow
	// Closes the outer layer, and with it the inverted and offset transform. This returns to the
	// centred and scaled space for the fill.
	ctx.restore();

	b.setStyle(Style.FILL);
	b.setColor(Color.WHITE);
	// The white bar is drawn after the shadow pass, so it sits on top of it.
	ctx.drawPath(rectanglePath, b);

	transformationStack.pop();
	// The final restore balances the save at the start, leaving the caller's canvas state
	// unchanged.
	ctx.restore();
}

/**
 * Fills rect with a two-stop gradient that runs from opaque to transparent. It masks that fill to
 * a ring stroked along the circle inscribed in a square of tachPointRect's width, and the ring
 * keeps only half of the gradient's alpha. b85ViewActive selects the gradient whose colour fades
 * out at 85% instead of at the end.
 */
public static void drawTachometerOuterRing(Canvas ctx, RectF rect, float mask1LineWidth, RectF tachPointRect, boolean b85ViewActive){
    Paint b = CacheForTachometerOuterRing.paint;

    int outerRingColorClearClear = Color.argb(0, 29, 47, 74);
    int outerRingColorClear = Color.argb(255, 29, 47, 74);
    // Both gradients are built once and cached. They share the same two colours and differ only in
    // where the transparent stop sits: 0.85 or 1.0.
    if(CacheForTachometerOuterRing.tachOuterRingGradient85 == null)CacheForTachometerOuterRing.tachOuterRingGradient85 = new PaintCodeGradient(new int[]{outerRingColorClear, outerRingColorClearClear}, new float[]{0.0f, 0.85f});
    PaintCodeGradient tachOuterRingGradient85 = CacheForTachometerOuterRing.tachOuterRingGradient85;
    if(CacheForTachometerOuterRing.tachOuterRingGradient == null)CacheForTachometerOuterRing.tachOuterRingGradient = new PaintCodeGradient(new int[]{outerRingColorClear, outerRingColorClearClear}, new float[]{0.0f, 1.0f});
    PaintCodeGradient tachOuterRingGradient = CacheForTachometerOuterRing.tachOuterRingGradient;
	// Same half-stroke inset as drawTachometerBackground, but the stroke width comes from the
	// caller. Line width 20 with width 400 gives (10,10,390,390).
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, tachPointRect.width() + mask1LineWidth / 2 - mask1LineWidth, tachPointRect.width() + mask1LineWidth / 2 - mask1LineWidth);
		PaintCodeGradient gradient2 = b85ViewActive ? tachOuterRingGradient85 : tachOuterRingGradient;

			RectF frame2 = CacheForTachometerOuterRing.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF rectangleRect = CacheForTachometerOuterRing.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path rectanglePath = CacheForTachometerOuterRing.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	RectF rectanglePathBounds = CacheForTachometerOuterRing.rectanglePathBounds;
	rectanglePath.computeBounds(rectanglePathBounds, true);
	b.setStyle(Style.FILL);
	// The shader end points are the rectangle's top-left and bottom-left corners, so the colour
	// stops are laid out over rect's height.
	b.setShader(CacheForTachometerOuterRing.rectanglePathGradient.get(gradient2, rectanglePathBounds.left, rectanglePathBounds.top, rectanglePathBounds.left, rectanglePathBounds.bottom));
	ctx.drawPath(rectanglePath, b);

			RectF ovalRect = CacheForTachometerOuterRing.ovalRect;
	// The oval copies frame, so the ring sits inside the frame square and not inside rect.
	ovalRect.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
	Path ovalPath = CacheForTachometerOuterRing.ovalPath;
	ovalPath.reset();
	ovalPath.addOval(ovalRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// The layer paint carries alpha 128 as well as DST_IN, so the mask applies at half strength
	// when the layer is restored. A fully opaque gradient pixel under the ring ends up with alpha
	// of about 128, and pixels outside the ring are cleared.
	b.setAlpha(128);
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	// The white stroke gives the mask full coverage before the layer's own alpha of 128 is
	// applied.
	b.setColor(Color.WHITE);
	ctx.drawPath(ovalPath, b);

	ctx.restore();
	ctx.restore();


	// Applies the half-strength DST_IN mask.
	ctx.restore();
}


/**
 * Draws drawTriangle's triangle in fillColor inside a box sized by size and a factor derived from
 * tachPointRect's width. The box is centred horizontally on the dial centre and placed along a
 * flipped y axis, at a distance set by maxIndicatorRotation. The dial centre is taken as (width /
 * 2, width / 2) of tachPointRect, measured from the canvas origin.
 */
public static void drawMaxIndicator(Canvas ctx, RectF rect, int fillColor, RectF tachPointRect, float maxIndicatorRotation, PointF size){
	Stack<Matrix> transformationStack = new Stack<Matrix>();
	transformationStack.push(new Matrix());

	// The distance from the centre to the near edge of the triangle box, in flipped units. With
	// width 644, size.y 20 and maxIndicatorRotation 0 it is 322 - 20 = 302, so the box spans 302
	// to 322 units from the centre.
	float v = (tachPointRect.width()*.5f) - size.y + maxIndicatorRotation;
	// The factor is 1 at width 644. It rises for larger dials (1.1 at width 1288) and falls for
	// smaller ones (0.8 at width 322). The next line clamps it to at least 0.8, so width 200,
	// which would give about 0.556, also gets 0.8. There is no upper clamp.
	float sfa = 1f - (644f / tachPointRect.width() - 1f)*.2f;
	float scale = (sfa<.8f)? .8f:sfa;
	// Apart from its top-left corner, which is the dial centre, only sf's size is used below:
	// size.x × scale by size.y × scale.
	RectF sf = new RectF(tachPointRect.width()*.5f, tachPointRect.width()*.5f, (tachPointRect.width()*.5f)+size.x*scale, (tachPointRect.width()*.5f)+size.y*scale);
	float underArrowOrigin = -(size.x*scale)/2;
	
	ctx.save(); // START underArrow
	ctx.translate(sf.left, sf.top);
	transformationStack.peek().postTranslate(sf.left, sf.top);
	// Flipping y makes positive values point up from the centre, so the box lies above the centre
	// on screen. drawTriangle draws its triangle apex-up, so under this flip it points down toward
	// the centre.
	ctx.scale(1, -1);
	transformationStack.peek().postScale(1, -1);


			RectF symbolRect = CacheForMaxIndicator.symbolRect;
	// The box is centred on x = 0 by starting at minus half its width. With size.x 24 and scale 1
	// it spans x -12 to 12.
	symbolRect.set(underArrowOrigin, v, underArrowOrigin + sf.width(), v + sf.height());
	ctx.save(); // START colorize_underArrow
	// Clipping to the box keeps everything drawTriangle paints, including its shadow pass, inside
	// the box.
	ctx.clipRect(symbolRect);
	ctx.translate(symbolRect.left, symbolRect.top);
	RectF symbolTargetRect = CacheForMaxIndicator.symbolTargetRect;
	symbolTargetRect.set(0, 0, symbolRect.width(), symbolRect.height());
	// Stretch makes drawTriangle map its 24-by-20 design frame exactly onto the box. The
	// triangle's proportions therefore follow size instead of staying 24:20.
	drawTriangle(ctx, symbolTargetRect, ResizingBehavior.Stretch, fillColor);
	ctx.restore(); // END colorize_underArrow


	ctx.restore(); // END underArrow
}

/**
 * Draws the triangle at its 24-by-20 design size at the canvas origin. AspectFit into an identical
 * frame returns that frame, so nothing is scaled.
 */
public static void drawTriangle(Canvas ctx, int fillColor){
	drawTriangle(ctx, new RectF(0, 0, 24, 20), ResizingBehavior.AspectFit, fillColor);
}

/**
 * Draws a filled triangle in fillColor over a shadow pass of the same colour, inside a 24-by-20
 * design frame fitted to targetFrame according to resizing. The triangle is 12 units wide and 10
 * tall, centred in the frame with its apex up. In design units its corners are (12,5), (6,15) and
 * (18,15).
 */
public static void drawTriangle(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int fillColor){
    Paint b = CacheForTriangle.paint;
	Stack<Matrix> transformationStack = new Stack<Matrix>();
	transformationStack.push(new Matrix());

	Paint shadowPaint = CacheForTriangle.shadowPaint;
	// The shadow uses fillColor itself, so the shadow and the triangle share one colour.
	PaintCodeShadow shadowRef = CacheForTriangle.shadow.get(fillColor, 0f, 0f, 6f);

	RectF originalFrame = CacheForTriangle.originalFrame;
	
	ctx.save(); // START triangle
	transformationStack.push(new Matrix(transformationStack.peek())); // START triangle
	RectF resizedFrame = CacheForTriangle.resizedFrame;
		// resizedFrame receives the fitted frame. The translate and scale that follow map design
		// units onto it; a 48-by-40 target with AspectFit gives a scale of 2 on both axes.
		resizingBehaviorApply(resizing, originalFrame, targetFrame, resizedFrame);
		ctx.translate(resizedFrame.left, resizedFrame.top);
		// The scale is computed per axis. With Stretch, a 24-by-30 target scales x by 1 and y by
		// 1.5, which distorts the triangle.
		ctx.scale(resizedFrame.width() / 24f, resizedFrame.height() / 20f);

	ctx.save();
	transformationStack.push(new Matrix(transformationStack.peek())); // START inner
	// The path is turned 180° about the frame centre (12,10). Its apex at (0,5) lands above its
	// base at y = -5, so the triangle points up on screen. The stack records this translate and
	// rotation but not the resize transform above.
	ctx.translate(12, 10);
	transformationStack.peek().postTranslate(12, 10);
	ctx.rotate(-180f);
	transformationStack.peek().postRotate(-180f);


			RectF bezierRect = CacheForTriangle.bezierRect;
	bezierRect.set(-6f, -5f, 6f, 5f);
	Path bezierPath = CacheForTriangle.bezierPath;
	bezierPath.reset();
	// The corners are given around the origin of the rotated frame, and bezierRect holds their
	// bounds, (-6,-5) to (6,5).
	bezierPath.moveTo(-0f, 5f);
	bezierPath.lineTo(-6f, -5f);
	bezierPath.lineTo(6f, -5f);
	bezierPath.lineTo(-0f, 5f);
	bezierPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	bezierPath.setFillType(Path.FillType.EVEN_ODD);
	// Same layered shadow technique as drawNeedle: a full-opacity layer groups the shape together
	// with its SRC_IN recolouring.
	ctx.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);

	transformationStack.push(new Matrix(transformationStack.peek())); // START inner_shadow
	// The tracked translate and rotation are undone before dx and dy are applied. The offset
	// therefore acts along the unrotated axes of the resized frame, not along the turned ones.
	Matrix invertMatrix = new Matrix();
	transformationStack.peek().invert(invertMatrix);
	ctx.concat(invertMatrix);
	ctx.translate(shadowRef.dx, shadowRef.dy);
	ctx.concat(transformationStack.peek());
	shadowPaint.set(b);
	shadowRef.setBlurOfPaint(shadowPaint);
	ctx.drawPath(bezierPath, shadowPaint);
	shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);
	ctx.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
	transformationStack.push(new Matrix(transformationStack.peek())); // START draw_shadowcolor
	ctx.drawColor(shadowRef.color);
	transformationStack.pop(); // END draw_shadowcolor
	ctx.restore();
	transformationStack.pop(); // END inner_shadow
	ctx.restore();

	b.setStyle(Style.FILL);
	b.setColor(fillColor);
	// The triangle fill is drawn over the shadow pass, in the same colour.
	ctx.drawPath(bezierPath, b);

	transformationStack.pop(); // END inner
	ctx.restore(); // END inner
	transformationStack.pop(); // END triangle
	// The pops and restores unwind the pushes and saves in reverse order, returning the canvas to
	// the state it had on entry.
	ctx.restore(); // END triangle
}

/**
 * Draws the same layers as drawTachometerBackground, with three differences. The background is a
 * fixed translucent white with alpha 46 instead of color2. The dash stroke is thinner, with a
 * 12-pixel minimum. The group height factor is 0.88316 instead of 0.88298. The wedge uses
 * wedgeColor and the same angle formula.
 */
public static void drawTachometerHomeBackground(Canvas ctx, RectF rect, int wedgeColor, RectF tachPoint, float mask1DashLength, float mask1DashGap, float tachArcStart, float currentTachArcEnd){
    Paint b = CacheForTachometerHomeBackground.paint;

    int blueBackGround = Color.argb(46, 255, 255, 255);
    int whiteColor = Color.argb(255, 255, 255, 255);
	// Half of the width-derived stroke, raised to at least 12. Width 600 gives 36 / 2 = 18, width
	// 1000 gives 30, and width 300 gives 9, which is raised to 12.
	float mask1LineWidth = ((float)Math.ceil(tachPoint.width() / 600F * 36))/2;
	if(mask1LineWidth<12)mask1LineWidth=12;
	// With width 600 and line width 18, the frame is (9,9,591,591).
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, tachPoint.width() + mask1LineWidth / 2 - mask1LineWidth, tachPoint.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame2 = CacheForTachometerHomeBackground.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF rectangleRect = CacheForTachometerHomeBackground.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path rectanglePath = CacheForTachometerHomeBackground.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(blueBackGround);
	ctx.drawPath(rectanglePath, b);

			RectF redArea2Rect = CacheForTachometerHomeBackground.redArea2Rect;
	redArea2Rect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path redArea2Path = CacheForTachometerHomeBackground.redArea2Path;
	redArea2Path.reset();
	redArea2Path.addArc(redArea2Rect, -(tachArcStart-130f), (tachArcStart-130f)-(currentTachArcEnd-130f)+(-(currentTachArcEnd-130f)<-(tachArcStart-130f)?(float)Math.ceil(((currentTachArcEnd-130f)-(tachArcStart-130f))/360)*360:0));
	redArea2Path.lineTo(redArea2Rect.centerX(), redArea2Rect.centerY());
	redArea2Path.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(wedgeColor);
	ctx.drawPath(redArea2Path, b);

			RectF group = CacheForTachometerHomeBackground.group;
	// With the 582-pixel frame from width 600, the group height is floor(582 × 0.88316 + 0.5) =
	// 514.
	group.set(frame2.left, frame2.top, frame2.right, (float)(frame2.top + (float)Math.floor(frame2.height() * 0.88316f + 0.5f)));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	// DST_IN layer: the background and the wedge survive only under the dashes, and everything
	// else in the clip is cleared.
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	CacheForTachometerHomeBackground.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerHomeBackground.maskPath;
	maskPath.reset();
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	b.setPathEffect(CacheForTachometerHomeBackground.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(whiteColor);
	ctx.drawPath(maskPath, b);

	ctx.restore();
	ctx.restore();


	ctx.restore();
}

/**
 * Fills rect with a gradient that runs from opaque to transparent in a light colour, with the
 * transparent stop at 85%. It then masks the fill with DST_IN to a ring of outerRingLineWidth. The
 * ring follows the circle inscribed in a square of tachPoint's width, inset by half the line
 * width. Unlike drawTachometerOuterRing, the mask applies at full strength.
 */
public static void drawTachometerHomeInnerOuterRing(Canvas ctx, RectF rect, float outerRingLineWidth, RectF tachPoint){
    Paint b = CacheForTachometerHomeInnerOuterRing.paint;

    int colorClear = Color.argb(0, 158, 210, 241);
    int color = Color.argb(255, 158, 210, 241);
    // Cached after the first call; both of its stops use constant colours.
    if(CacheForTachometerHomeInnerOuterRing.tachHomeInnerOuterRing == null)CacheForTachometerHomeInnerOuterRing.tachHomeInnerOuterRing = new PaintCodeGradient(new int[]{color, colorClear}, new float[]{0.0f, 0.85f});
	PaintCodeGradient gradient = CacheForTachometerHomeInnerOuterRing.tachHomeInnerOuterRing;
	// With width 300 and line width 10, the frame is (5,5,295,295).
	RectF frame = new RectF(outerRingLineWidth / 2, outerRingLineWidth / 2, tachPoint.width() + outerRingLineWidth / 2 - outerRingLineWidth, tachPoint.width() + outerRingLineWidth / 2 - outerRingLineWidth);
	
			RectF frame2 = CacheForTachometerHomeInnerOuterRing.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF rectangleRect = CacheForTachometerHomeInnerOuterRing.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path rectanglePath = CacheForTachometerHomeInnerOuterRing.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	RectF rectanglePathBounds = CacheForTachometerHomeInnerOuterRing.rectanglePathBounds;
	rectanglePath.computeBounds(rectanglePathBounds, true);
	b.setStyle(Style.FILL);
	// The end points at the rectangle's top-left and bottom-left corners lay the stops out over
	// rect's height. Past the 85% stop the colour is fully transparent.
	b.setShader(CacheForTachometerHomeInnerOuterRing.rectanglePathGradient.get(gradient, rectanglePathBounds.left, rectanglePathBounds.top, rectanglePathBounds.left, rectanglePathBounds.bottom));
	ctx.drawPath(rectanglePath, b);

			RectF ovalRect = CacheForTachometerHomeInnerOuterRing.ovalRect;
	ovalRect.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
	Path ovalPath = CacheForTachometerHomeInnerOuterRing.ovalPath;
	ovalPath.reset();
	ovalPath.addOval(ovalRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// The layer paint has no alpha set, so pixels under the ring keep their full gradient alpha.
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(outerRingLineWidth);
	b.setStrokeMiter(10.0f);
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(Color.WHITE);
	ctx.drawPath(ovalPath, b);

	ctx.restore();
	ctx.restore();


	ctx.restore();
}

/**
 * Draws a slider track in three passes. The first is a half-transparent arch shape filling rect.
 * The second is a row of dots in altGray across the whole track. The third draws the same dots in
 * altAlpha70White, clipped to the part covered by sliderProgress. Later passes go on top, so dots
 * already covered by the progress show the second colour over the first.
 */
public static void drawSliderBackground(Canvas ctx, RectF rect, int altAlpha70White, int altGray, RectF sliderRect, float sliderProgress){
    Paint b = CacheForSliderBackground.paint;

    int fillColor = Color.argb(255, 63, 63, 78);
	// The progress rectangle covers sliderRect's height and a fraction of its width. With
	// sliderProgress 0.25 and a sliderRect 372 wide it is (0,0,93,47). Its origin is the canvas
	// origin, not sliderRect's corner, and sliderProgress is not clamped to 0..1.
	RectF progress = new RectF(0,0, sliderRect.width()*sliderProgress, sliderRect.height());
	
			RectF backgroundGroup = CacheForSliderBackground.backgroundGroup;
	// backgroundGroup copies rect, and every arch point below is a fraction of it.
	backgroundGroup.set(rect.left, rect.top, rect.right, rect.bottom);


	// The layer opens at alpha 128, so the opaque arch fill ends up at half opacity when the layer
	// is restored.
	ctx.saveLayerAlpha(null, 128, Canvas.ALL_SAVE_FLAG);
			RectF bezierRect = CacheForSliderBackground.bezierRect;
	bezierRect.set(backgroundGroup.left, backgroundGroup.top, (float)(backgroundGroup.left + (float)Math.floor(backgroundGroup.width() + 0.5f)), (float)(backgroundGroup.top + (float)Math.floor(backgroundGroup.height() + 0.5f)));
	Path bezierPath = CacheForSliderBackground.bezierPath;
	bezierPath.reset();
	// The outline is a thick arch. An outer curve runs from near the bottom-left up to the top
	// centre, at 50.032% of the width, and down toward the bottom-right. An inner curve comes back
	// through 38.152% of the height at the centre. Small rounded ends join the two curves at both
	// feet.
	bezierPath.moveTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.0241f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f));
	bezierPath.lineTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.02421f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.01084f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.0f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.91459f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.0f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.80924f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.0f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.72905f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.00637f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.65742f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.01593f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.62999f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.16132f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.21768f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.32883f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.0f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.50032f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.0f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.67182f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.0f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.83933f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.21768f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.98475f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.62971f));
	bezierPath.lineTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.98485f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.63002f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.99725f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.66949f), (float)(backgroundGroup.left + backgroundGroup.width() * 1.00324f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.78067f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.99823f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.87835f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.99347f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.97124f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.98039f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.01927f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.9683f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.98831f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.82816f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.59156f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.66633f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.38152f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.50032f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.38152f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.33432f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.38152f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.17251f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.59156f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.03231f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.98876f));
	bezierPath.lineTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.03243f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.9884f));
	bezierPath.cubicTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.02976f), (float)(backgroundGroup.top + backgroundGroup.height() * 0.99607f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.02693f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f), (float)(backgroundGroup.left + backgroundGroup.width() * 0.02409f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f));
	bezierPath.lineTo((float)(backgroundGroup.left + backgroundGroup.width() * 0.0241f), (float)(backgroundGroup.top + backgroundGroup.height() * 1.0f));
	bezierPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(fillColor);
	ctx.drawPath(bezierPath, b);

	ctx.restore();

			RectF symbolRect = CacheForSliderBackground.symbolRect;
	// The dot box keeps rect's top-left corner and is rounded to a whole-pixel size; the dots are
	// stretched to fill it.
	symbolRect.set(backgroundGroup.left, backgroundGroup.top, (float)(backgroundGroup.left + (float)Math.floor(backgroundGroup.width() + 0.5f)), (float)(backgroundGroup.top + (float)Math.floor(backgroundGroup.height() + 0.5f)));
	ctx.save(); // START colorize_symbol
	ctx.clipRect(symbolRect);
	ctx.translate(symbolRect.left, symbolRect.top);
	RectF symbolTargetRect = CacheForSliderBackground.symbolTargetRect;
	symbolTargetRect.set(0, 0, symbolRect.width(), symbolRect.height());
	// Stretch maps the dots' 372-by-47 design frame onto the clipped box. The dot rectangle passed
	// in equals that frame, so the dot layout spans the whole track.
	drawSliderDots(ctx, symbolTargetRect, ResizingBehavior.Stretch, altGray, new RectF(0f,0f,372f,47f));
	ctx.restore(); // END colorize_symbol

		
			RectF group = CacheForSliderBackground.group;
	// group copies progress; the rectangle path built from it becomes the clip for the highlighted
	// pass.
	group.set(progress.left, progress.top, progress.left + progress.width(), progress.top + progress.height());
	ctx.save();
			Path rectangle3Path = CacheForSliderBackground.rectangle3Path;
	rectangle3Path.reset();
	rectangle3Path.moveTo(group.left, group.top);
	rectangle3Path.lineTo(group.right, group.top);
	rectangle3Path.lineTo(group.right, group.bottom);
	rectangle3Path.lineTo(group.left, group.bottom);
	rectangle3Path.close();
	// clipPath limits the highlighted dots to the progress rectangle. At sliderProgress 0 the clip
	// is empty, so only the grey dots show.
	ctx.clipPath(rectangle3Path);
			RectF symbol2Rect = CacheForSliderBackground.symbol2Rect;
		// symbol2Rect copies sliderRect without rounding, unlike symbolRect, so this pass is sized
		// by sliderRect rather than by rect.
		symbol2Rect.set(sliderRect.left, sliderRect.top, sliderRect.left+sliderRect.width(), sliderRect.top+sliderRect.height());
		ctx.save(); // START colorize_symbol2
		ctx.clipRect(symbol2Rect);
		ctx.translate(symbol2Rect.left, symbol2Rect.top);
		RectF symbol2TargetRect = CacheForSliderBackground.symbol2TargetRect;
		symbol2TargetRect.set(0f, 0f, symbol2Rect.width(), symbol2Rect.height());
		// The highlight colour is drawn over the grey dots, so a translucent highlight lets the
		// grey show through.
		drawSliderDots(ctx, symbol2TargetRect, ResizingBehavior.Stretch, altAlpha70White, new RectF(0f,0f,372f,47f));
		ctx.restore(); // END colorize_symbol2
	ctx.restore();


}

/**
 * Draws the dots at their 372-by-47 design size at the canvas origin, with dotRect as the box the
 * dot positions are taken from.
 */
public static void drawSliderDots(Canvas ctx, int dotColor, RectF dotRect){
	drawSliderDots(ctx, new RectF(0, 0, 372, 47), ResizingBehavior.AspectFit, dotColor, dotRect);
}

/**
 * Fits a 372-by-47 design frame into targetFrame, then draws 27 dots of dotColor along an arch
 * inside dotRect. Each dot is an oval of about 3 by 3 when dotRect is 372 by 47. Dots 1 to 14
 * climb from the left foot to the top centre. Dots 15 to 27 start at the right foot and reuse the
 * heights of dots 1 to 13 in turn as they move left.
 */
public static void drawSliderDots(Canvas ctx, RectF targetFrame, ResizingBehavior resizing, int dotColor, RectF dotRect){
    Paint b = CacheForSliderDots.paint;
	
	RectF originalFrame = CacheForSliderDots.originalFrame;
	
	ctx.save(); // START marks
	RectF resizedFrame = CacheForSliderDots.resizedFrame;
		resizingBehaviorApply(resizing, originalFrame, targetFrame, resizedFrame);
		ctx.translate(resizedFrame.left, resizedFrame.top);
		// x and y are scaled separately. With Stretch, a 744-by-47 target doubles both the
		// horizontal spacing and the dot widths, while the dot heights stay the same.
		ctx.scale(resizedFrame.width() / 372f, resizedFrame.height() / 47f);

			RectF frame = CacheForSliderDots.frame;
	// frame and group2 both copy dotRect, so every dot position is a fraction of dotRect in design
	// units.
	frame.set(dotRect.left, dotRect.top, dotRect.left + dotRect.width(), dotRect.top + dotRect.height());
			RectF group2 = CacheForSliderDots.group2;
	group2.set(frame.left, frame.top, frame.right, frame.bottom);
			RectF rectangleRect = CacheForSliderDots.rectangleRect;
	rectangleRect.set(group2.left, group2.top, (float)(group2.left + (float)Math.floor(group2.width() + 0.5f)), (float)(group2.top + (float)Math.floor(group2.height() + 0.5f)));
	Path rectanglePath = CacheForSliderDots.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(Color.argb(0,0,0,0));
	ctx.drawPath(rectanglePath, b);

			RectF ovalRect = CacheForSliderDots.ovalRect;
	// Each dot edge is floor(a + c) + d with c + d = 0.5, which snaps the edge to the nearest
	// value whose fractional part is d. For a 372-by-47 dotRect, this dot's left edge is
	// floor(7.001 + 0.5) = 7 and its right edge is floor(9.999 + 0.5) = 10. Its top is
	// floor(36.180 + 0.32) + 0.18 = 36.18 and its bottom is 39.18, giving a 3-by-3 dot.
	ovalRect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.01882f + 0.5f))), (float)(group2.top + (float)(Math.floor(group2.height() * 0.76979f + 0.32f)) + 0.18f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.02688f + 0.5f))), (float)(group2.top + (float)(Math.floor(group2.height() * 0.83362f + 0.32f)) + 0.18f));
	Path ovalPath = CacheForSliderDots.ovalPath;
	ovalPath.reset();
	ovalPath.addOval(ovalRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(ovalPath, b);

			RectF oval2Rect = CacheForSliderDots.oval2Rect;
	// Both edges on each axis use the same offsets, so snapping changes a dot's size by less than
	// one unit. Here the left edge is floor(20.170 + 0.33) + 0.17 = 20.17 and the right edge is
	// 23.17.
	oval2Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.05422f + 0.33f)) + 0.17f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.67426f - 0.19f)) + 0.69f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.06228f + 0.33f)) + 0.17f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.73809f - 0.19f)) + 0.69f));
	Path oval2Path = CacheForSliderDots.oval2Path;
	oval2Path.reset();
	oval2Path.addOval(oval2Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval2Path, b);

			RectF oval3Rect = CacheForSliderDots.oval3Rect;
	oval3Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.08978f + 0.1f)) + 0.4f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.58723f - 0.1f)) + 0.6f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.09785f + 0.1f)) + 0.4f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.65106f - 0.1f)) + 0.6f));
	Path oval3Path = CacheForSliderDots.oval3Path;
	oval3Path.reset();
	oval3Path.addOval(oval3Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval3Path, b);

			RectF oval4Rect = CacheForSliderDots.oval4Rect;
	oval4Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.12581f - 0.3f)) + 0.8f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.51064f + 0.5f))), (float)(group2.left + (float)(Math.floor(group2.width() * 0.13387f - 0.3f)) + 0.8f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.57447f + 0.5f))));
	Path oval4Path = CacheForSliderDots.oval4Path;
	oval4Path.reset();
	oval4Path.addOval(oval4Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval4Path, b);

			RectF oval5Rect = CacheForSliderDots.oval5Rect;
	oval5Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.16196f + 0.25f)) + 0.25f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.4383f - 0.1f)) + 0.6f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.17003f + 0.25f)) + 0.25f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.50213f - 0.1f)) + 0.6f));
	Path oval5Path = CacheForSliderDots.oval5Path;
	oval5Path.reset();
	oval5Path.addOval(oval5Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval5Path, b);

			RectF oval6Rect = CacheForSliderDots.oval6Rect;
	oval6Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.19841f - 0.31f)) + 0.81f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.3766f - 0.2f)) + 0.7f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.20648f - 0.31f)) + 0.81f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.44043f - 0.2f)) + 0.7f));
	Path oval6Path = CacheForSliderDots.oval6Path;
	oval6Path.reset();
	oval6Path.addOval(oval6Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval6Path, b);

			RectF oval7Rect = CacheForSliderDots.oval7Rect;
	oval7Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.23508f + 0.05f)) + 0.45f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.32298f + 0.32f)) + 0.18f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.24315f + 0.05f)) + 0.45f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.38681f + 0.32f)) + 0.18f));
	Path oval7Path = CacheForSliderDots.oval7Path;
	oval7Path.reset();
	oval7Path.addOval(oval7Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval7Path, b);

			RectF oval8Rect = CacheForSliderDots.oval8Rect;
	oval8Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.27183f + 0.38f)) + 0.12f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.2766f + 0.5f))), (float)(group2.left + (float)(Math.floor(group2.width() * 0.27989f + 0.38f)) + 0.12f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.34043f + 0.5f))));
	Path oval8Path = CacheForSliderDots.oval8Path;
	oval8Path.reset();
	oval8Path.addOval(oval8Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval8Path, b);

			RectF oval9Rect = CacheForSliderDots.oval9Rect;
	oval9Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.30887f - 0.4f)) + 0.9f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.23723f + 0.35f)) + 0.15f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.31694f - 0.4f)) + 0.9f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.30106f + 0.35f)) + 0.15f));
	Path oval9Path = CacheForSliderDots.oval9Path;
	oval9Path.reset();
	oval9Path.addOval(oval9Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval9Path, b);

			RectF oval10Rect = CacheForSliderDots.oval10Rect;
	oval10Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.34591f - 0.18f)) + 0.68f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.20511f - 0.14f)) + 0.64f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.35398f - 0.18f)) + 0.68f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.26894f - 0.14f)) + 0.64f));
	Path oval10Path = CacheForSliderDots.oval10Path;
	oval10Path.reset();
	oval10Path.addOval(oval10Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval10Path, b);

			RectF oval11Rect = CacheForSliderDots.oval11Rect;
	oval11Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.38304f + 0.01f)) + 0.49f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.18064f + 0.01f)) + 0.49f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.3911f + 0.01f)) + 0.49f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.24447f + 0.01f)) + 0.49f));
	Path oval11Path = CacheForSliderDots.oval11Path;
	oval11Path.reset();
	oval11Path.addOval(oval11Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval11Path, b);

			RectF oval12Rect = CacheForSliderDots.oval12Rect;
	oval12Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.42027f + 0.16f)) + 0.34f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.16234f - 0.13f)) + 0.63f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.42833f + 0.16f)) + 0.34f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.22617f - 0.13f)) + 0.63f));
	Path oval12Path = CacheForSliderDots.oval12Path;
	oval12Path.reset();
	oval12Path.addOval(oval12Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval12Path, b);

			RectF oval13Rect = CacheForSliderDots.oval13Rect;
	oval13Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.45755f + 0.29f)) + 0.21f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.15234f + 0.34f)) + 0.16f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.46562f + 0.29f)) + 0.21f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.21617f + 0.34f)) + 0.16f));
	Path oval13Path = CacheForSliderDots.oval13Path;
	oval13Path.reset();
	oval13Path.addOval(oval13Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval13Path, b);

			RectF oval14Rect = CacheForSliderDots.oval14Rect;
	// Dot 14 is the highest of the row, with its top at 14.894% of dotRect's height, and it marks
	// the middle of the arch.
	oval14Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.49484f + 0.42f)) + 0.08f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.14894f + 0.5f))), (float)(group2.left + (float)(Math.floor(group2.width() * 0.5029f + 0.42f)) + 0.08f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.21277f + 0.5f))));
	Path oval14Path = CacheForSliderDots.oval14Path;
	oval14Path.reset();
	oval14Path.addOval(oval14Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval14Path, b);

			RectF oval15Rect = CacheForSliderDots.oval15Rect;
	// Dot 15 starts the right-hand run. It uses the same vertical fractions as dot 1 and sits near
	// the right end; for a 372-wide dotRect it spans x 361 to 364.
	oval15Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.97043f + 0.5f))), (float)(group2.top + (float)(Math.floor(group2.height() * 0.76979f + 0.32f)) + 0.18f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.97849f + 0.5f))), (float)(group2.top + (float)(Math.floor(group2.height() * 0.83362f + 0.32f)) + 0.18f));
	Path oval15Path = CacheForSliderDots.oval15Path;
	oval15Path.reset();
	oval15Path.addOval(oval15Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval15Path, b);

			RectF oval16Rect = CacheForSliderDots.oval16Rect;
	oval16Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.93503f - 0.33f)) + 0.83f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.67426f - 0.19f)) + 0.69f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.94309f - 0.33f)) + 0.83f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.73809f - 0.19f)) + 0.69f));
	Path oval16Path = CacheForSliderDots.oval16Path;
	oval16Path.reset();
	oval16Path.addOval(oval16Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval16Path, b);

			RectF oval17Rect = CacheForSliderDots.oval17Rect;
	oval17Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.89946f - 0.1f)) + 0.6f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.58723f - 0.1f)) + 0.6f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.90753f - 0.1f)) + 0.6f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.65106f - 0.1f)) + 0.6f));
	Path oval17Path = CacheForSliderDots.oval17Path;
	oval17Path.reset();
	oval17Path.addOval(oval17Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval17Path, b);

			RectF oval18Rect = CacheForSliderDots.oval18Rect;
	oval18Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.86344f + 0.3f)) + 0.2f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.51064f + 0.5f))), (float)(group2.left + (float)(Math.floor(group2.width() * 0.87151f + 0.3f)) + 0.2f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.57447f + 0.5f))));
	Path oval18Path = CacheForSliderDots.oval18Path;
	oval18Path.reset();
	oval18Path.addOval(oval18Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval18Path, b);

			RectF oval19Rect = CacheForSliderDots.oval19Rect;
	oval19Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.82728f - 0.25f)) + 0.75f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.4383f - 0.1f)) + 0.6f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.83535f - 0.25f)) + 0.75f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.50213f - 0.1f)) + 0.6f));
	Path oval19Path = CacheForSliderDots.oval19Path;
	oval19Path.reset();
	oval19Path.addOval(oval19Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval19Path, b);

			RectF oval20Rect = CacheForSliderDots.oval20Rect;
	oval20Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.79083f + 0.31f)) + 0.19f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.3766f - 0.2f)) + 0.7f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.7989f + 0.31f)) + 0.19f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.44043f - 0.2f)) + 0.7f));
	Path oval20Path = CacheForSliderDots.oval20Path;
	oval20Path.reset();
	oval20Path.addOval(oval20Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval20Path, b);

			RectF oval21Rect = CacheForSliderDots.oval21Rect;
	oval21Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.75417f - 0.05f)) + 0.55f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.32298f + 0.32f)) + 0.18f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.76223f - 0.05f)) + 0.55f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.38681f + 0.32f)) + 0.18f));
	Path oval21Path = CacheForSliderDots.oval21Path;
	oval21Path.reset();
	oval21Path.addOval(oval21Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval21Path, b);

			RectF oval22Rect = CacheForSliderDots.oval22Rect;
	oval22Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.71742f - 0.38f)) + 0.88f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.2766f + 0.5f))), (float)(group2.left + (float)(Math.floor(group2.width() * 0.72548f - 0.38f)) + 0.88f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.34043f + 0.5f))));
	Path oval22Path = CacheForSliderDots.oval22Path;
	oval22Path.reset();
	oval22Path.addOval(oval22Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval22Path, b);

			RectF oval23Rect = CacheForSliderDots.oval23Rect;
	oval23Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.68038f + 0.4f)) + 0.1f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.23723f + 0.35f)) + 0.15f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.68844f + 0.4f)) + 0.1f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.30106f + 0.35f)) + 0.15f));
	Path oval23Path = CacheForSliderDots.oval23Path;
	oval23Path.reset();
	oval23Path.addOval(oval23Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval23Path, b);

			RectF oval24Rect = CacheForSliderDots.oval24Rect;
	oval24Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.64333f + 0.18f)) + 0.32f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.20511f - 0.14f)) + 0.64f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.6514f + 0.18f)) + 0.32f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.26894f - 0.14f)) + 0.64f));
	Path oval24Path = CacheForSliderDots.oval24Path;
	oval24Path.reset();
	oval24Path.addOval(oval24Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval24Path, b);

			RectF oval25Rect = CacheForSliderDots.oval25Rect;
	oval25Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.60621f - 0.01f)) + 0.51f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.18064f + 0.01f)) + 0.49f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.61427f - 0.01f)) + 0.51f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.24447f + 0.01f)) + 0.49f));
	Path oval25Path = CacheForSliderDots.oval25Path;
	oval25Path.reset();
	oval25Path.addOval(oval25Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval25Path, b);

			RectF oval26Rect = CacheForSliderDots.oval26Rect;
	oval26Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.56898f - 0.16f)) + 0.66f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.16234f - 0.13f)) + 0.63f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.57704f - 0.16f)) + 0.66f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.22617f - 0.13f)) + 0.63f));
	Path oval26Path = CacheForSliderDots.oval26Path;
	oval26Path.reset();
	oval26Path.addOval(oval26Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval26Path, b);

			RectF oval27Rect = CacheForSliderDots.oval27Rect;
	oval27Rect.set((float)(group2.left + (float)(Math.floor(group2.width() * 0.53169f - 0.29f)) + 0.79f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.15234f + 0.34f)) + 0.16f), (float)(group2.left + (float)(Math.floor(group2.width() * 0.53976f - 0.29f)) + 0.79f), (float)(group2.top + (float)(Math.floor(group2.height() * 0.21617f + 0.34f)) + 0.16f));
	Path oval27Path = CacheForSliderDots.oval27Path;
	oval27Path.reset();
	oval27Path.addOval(oval27Rect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(dotColor);
	ctx.drawPath(oval27Path, b);


	// Undoes the resize translate and scale applied at the start.
	ctx.restore(); // END marks
}

/**
 * Draws a filled circle in fillColor that fills rect. On top of it, in a dark grey, it draws a
 * thin ring and an L-shaped mark inside a box inset 8 pixels from rect.
 */
public static void drawSliderButton(Canvas ctx, RectF rect, int fillColor){
    Paint b = CacheForSliderButton.paint;

    int gray = Color.argb(255, 28, 36, 57);
			RectF ovalRect = CacheForSliderButton.ovalRect;
	ovalRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path ovalPath = CacheForSliderButton.ovalPath;
	ovalPath.reset();
	ovalPath.addOval(ovalRect, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(fillColor);
	ctx.drawPath(ovalPath, b);

			RectF group = CacheForSliderButton.group;
	// For a 50-by-50 rect the inner box is (8,8,42,42), 34 pixels wide.
	group.set(rect.left + 8, rect.top + 8, rect.right - 8, rect.bottom - 8);
			RectF bezierRect = CacheForSliderButton.bezierRect;
	bezierRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path bezierPath = CacheForSliderButton.bezierPath;
	bezierPath.reset();
	// There are two circular subpaths. The first has a radius of 0.38235 of the box and is traced
	// bottom, left, top, right. The second has a radius of 0.5 and is traced top, left, bottom,
	// right. The opposite directions under the default non-zero fill leave the inner disc
	// unfilled, so only the band between the circles is painted. With a 34-pixel box the radii are
	// 13 and 17, giving a 4-pixel ring.
	bezierPath.moveTo((float)(group.left + group.width() * 0.5f), (float)(group.top + group.height() * 0.88235f));
	bezierPath.cubicTo((float)(group.left + group.width() * 0.28918f), (float)(group.top + group.height() * 0.88235f), (float)(group.left + group.width() * 0.11765f), (float)(group.top + group.height() * 0.71082f), (float)(group.left + group.width() * 0.11765f), (float)(group.top + group.height() * 0.5f));
	bezierPath.cubicTo((float)(group.left + group.width() * 0.11765f), (float)(group.top + group.height() * 0.28918f), (float)(group.left + group.width() * 0.28918f), (float)(group.top + group.height() * 0.11765f), (float)(group.left + group.width() * 0.5f), (float)(group.top + group.height() * 0.11765f));
	bezierPath.cubicTo((float)(group.left + group.width() * 0.71082f), (float)(group.top + group.height() * 0.11765f), (float)(group.left + group.width() * 0.88235f), (float)(group.top + group.height() * 0.28918f), (float)(group.left + group.width() * 0.88235f), (float)(group.top + group.height() * 0.5f));
	bezierPath.cubicTo((float)(group.left + group.width() * 0.88235f), (float)(group.top + group.height() * 0.71082f), (float)(group.left + group.width() * 0.71082f), (float)(group.top + group.height() * 0.88235f), (float)(group.left + group.width() * 0.5f), (float)(group.top + group.height() * 0.88235f));
	bezierPath.close();
	// The outer circle, touching all four edges of the box.
	bezierPath.moveTo((float)(group.left + group.width() * 0.5f), (float)group.top);
	bezierPath.cubicTo((float)(group.left + group.width() * 0.22429f), (float)group.top, (float)group.left, (float)(group.top + group.height() * 0.22429f), (float)group.left, (float)(group.top + group.height() * 0.5f));
	bezierPath.cubicTo((float)group.left, (float)(group.top + group.height() * 0.77576f), (float)(group.left + group.width() * 0.22429f), (float)(group.top + group.height()), (float)(group.left + group.width() * 0.5f), (float)(group.top + group.height()));
	bezierPath.cubicTo((float)(group.left + group.width() * 0.77571f), (float)(group.top + group.height()), (float)(group.left + group.width()), (float)(group.top + group.height() * 0.77576f), (float)(group.left + group.width()), (float)(group.top + group.height() * 0.5f));
	bezierPath.cubicTo((float)(group.left + group.width()), (float)(group.top + group.height() * 0.22429f), (float)(group.left + group.width() * 0.77571f), (float)group.top, (float)(group.left + group.width() * 0.5f), (float)group.top);
	bezierPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(gray);
	ctx.drawPath(bezierPath, b);

			RectF bezier2Rect = CacheForSliderButton.bezier2Rect;
	bezier2Rect.set((float)(group.left + (float)Math.floor(group.width() * 0.29412f + 0.5f)), (float)(group.top + (float)Math.floor(group.height() * 0.29412f + 0.5f)), (float)(group.left + (float)Math.floor(group.width() * 0.58824f + 0.5f)), (float)(group.top + (float)Math.floor(group.height() * 0.58824f + 0.5f)));
	Path bezier2Path = CacheForSliderButton.bezier2Path;
	bezier2Path.reset();
	// An L-shaped polygon inside the square that runs from 29.412% to 58.824% of the box. Its two
	// arms, 11.765% thick, run along the square's bottom and right sides and meet at its
	// lower-right corner. With a 34-pixel box the square spans 10 to 20, and the arms are 4 pixels
	// thick.
	bezier2Path.moveTo((float)(group.left + group.width() * 0.47059f), (float)(group.top + group.height() * 0.47059f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.29412f), (float)(group.top + group.height() * 0.47059f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.29412f), (float)(group.top + group.height() * 0.58824f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.58824f), (float)(group.top + group.height() * 0.58824f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.58824f), (float)(group.top + group.height() * 0.29412f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.47059f), (float)(group.top + group.height() * 0.29412f));
	bezier2Path.lineTo((float)(group.left + group.width() * 0.47059f), (float)(group.top + group.height() * 0.47059f));
	bezier2Path.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(gray);
	ctx.drawPath(bezier2Path, b);

}

/**
 * Draws a rounded rectangle in backgroundColor that covers rect minus its bottom 9 pixels. It also
 * draws a small triangle in a rotated frame anchored in that bottom strip.
 */
public static void drawMessageBubbleBackground(Canvas ctx, RectF rect, int backgroundColor){
    Paint b = CacheForMessageBubbleBackground.paint;
	Stack<Matrix> transformationStack = new Stack<Matrix>();
	transformationStack.push(new Matrix());

	// The left edge of a 22-pixel strip centred in rect's width and rounded to a whole pixel. For
	// rect.left 0 and width 122 it is floor(100 × 0.49838 + 0.5) = 50.
	float underArrowOrigin = rect.left + (float)(Math.floor((rect.width() - 22)*.49838f + .5f));
		float radius = 4f; 
	
			RectF frame2 = CacheForMessageBubbleBackground.frame2;
	// The strip is 22 wide and 9 tall and fills the bottom band that the rounded rectangle leaves
	// free.
	frame2.set(underArrowOrigin, rect.bottom-9, underArrowOrigin + 22f, rect.bottom);
			RectF rectangleRect = CacheForMessageBubbleBackground.rectangleRect;
	rectangleRect.set(rect.left, rect.top, rect.right, rect.bottom-9);
	Path rectanglePath = CacheForMessageBubbleBackground.rectanglePath;
	rectanglePath.reset();
	rectanglePath.addRoundRect(rectangleRect, radius, radius, Path.Direction.CW);
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(backgroundColor);
	ctx.drawPath(rectanglePath, b);

	ctx.save(); // START underArrow
	// The origin moves 21 pixels (95.455% of 22) into the strip, at its bottom edge. The 180° turn
	// that follows flips both axes for the polygon below.
	ctx.translate((float)(frame2.left + frame2.width()*.95455f), (float)(frame2.bottom));
	ctx.rotate(-180f);
	transformationStack.peek().postRotate(-180f);


			RectF polygonRect = CacheForMessageBubbleBackground.polygonRect;
	polygonRect.set(0f, 0f, 20f, 12.25f);
	Path polygonPath = CacheForMessageBubbleBackground.polygonPath;
	polygonPath.reset();
	// The triangle's points are computed from frame2's absolute position after the translate and
	// rotation. Its base spans 0.78729 of the strip width, about 17.3 pixels, and it is 9.19 tall.
	polygonPath.moveTo((float)(frame2.left + frame2.width() * -6.54545f), (float)(frame2.bottom - 52f));
	polygonPath.lineTo((float)(frame2.left + frame2.width() * -6.15181f), (float)(frame2.bottom - 42.81f));
	polygonPath.lineTo((float)(frame2.left + frame2.width() * -6.9391f), (float)(frame2.bottom - 42.81f));
	polygonPath.lineTo((float)(frame2.left + frame2.width() * -6.54545f), (float)(frame2.bottom - 52f));
	polygonPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(backgroundColor);
	ctx.drawPath(polygonPath, b);


	// Undoes the translate and the rotation.
	ctx.restore(); // END underArrow
}

/**
 * Strokes only the dashed open curve that drawTachometerBackground uses as its mask. It draws in
 * opaque white, directly on the canvas with no layer, and sizes the curve from canvasSize's width.
 * imageOfTachometerMask calls it to render the curve into a bitmap.
 */
public static void drawTachometerMask(Canvas ctx, RectF rect, RectF canvasSize, float mask1DashLength, float mask1DashGap){
    Paint b = CacheForTachometerMask.paint;

	// Same stroke width rule as drawTachometerBackground: width 600 gives 36.
	float mask1LineWidth = ((float)Math.ceil(canvasSize.width() / 600F * 36));
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame2 = CacheForTachometerMask.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF group = CacheForTachometerMask.group;
	// Uses the same 0.88298 height factor. For equal widths and dash values, the curve matches the
	// one masked in drawTachometerBackground.
	group.set(frame2.left, frame2.top, frame2.right, (float)(frame2.top + (float)Math.floor(frame2.height() * 0.88298f + 0.5f)));
	CacheForTachometerMask.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerMask.maskPath;
	maskPath.reset();
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	b.setPathEffect(CacheForTachometerMask.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(Color.WHITE);
	ctx.drawPath(maskPath, b);

	ctx.restore();


}

/**
 * Strokes the thinner dashed curve of drawTachometerHomeBackground, in opaque white with no layer.
 * It uses half of the width-derived stroke with a 12-pixel minimum and the 0.88316 height factor.
 */
public static void drawTachometerMinMask(Canvas ctx, RectF rect, RectF canvasSize, float mask1DashLength, float mask1DashGap){
    Paint b = CacheForTachometerMinMask.paint;
    // A local colour that hides the static color2 field inside this method. It is opaque white,
    // not the translucent value of the field.
    int color2 = Color.argb(255, 255, 255, 255);
	// Width 400 gives ceil(24) / 2 = 12. Width 360 gives ceil(21.6) / 2 = 11, which is then raised
	// to 12.
	float mask1LineWidth = ((float)Math.ceil(canvasSize.width() / 600F * 36))/2;
	if(mask1LineWidth<12)mask1LineWidth=12;
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame2 = CacheForTachometerMinMask.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF group = CacheForTachometerMinMask.group;
	group.set(frame2.left, frame2.top, frame2.right, (float)(frame2.top + (float)Math.floor(frame2.height() * 0.88316f + 0.5f)));
	CacheForTachometerMinMask.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerMinMask.maskPath;
	maskPath.reset();
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	b.setPathEffect(CacheForTachometerMinMask.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(color2);
	ctx.drawPath(maskPath, b);

	ctx.restore();
}

/**
 * Renders drawSliderButton into a new ARGB_8888 bitmap of size contextSize. The bitmap starts
 * fully transparent, so pixels outside the circle stay clear.
 */
public static Bitmap imageOfSliderButton(PointF contextSize, int fillColor){
	// The sizes are truncated to int, so 49.9 becomes 49, while the drawing rect keeps the float
	// size and is clipped at the bitmap edge. A size below 1 truncates to 0, and
	// Bitmap.createBitmap then throws IllegalArgumentException.
	Bitmap bmp = Bitmap.createBitmap((int)contextSize.x, (int)contextSize.y, Bitmap.Config.ARGB_8888);
	Canvas imageContext = new Canvas(bmp);
	drawSliderButton(imageContext, new RectF(0f, 0f, contextSize.x, contextSize.y), fillColor);
	return bmp;
}

/**
 * Renders the dashed mask curve into a new transparent bitmap. The curve's size comes from
 * rectangle's width, independently of contextSize, so a width larger than the bitmap gets the
 * curve clipped.
 */
public static Bitmap imageOfTachometerMask(PointF contextSize, RectF rectangle, float maskDashLength, float maskDashGap){
    Bitmap bmp = Bitmap.createBitmap((int)contextSize.x, (int)contextSize.y, Bitmap.Config.ARGB_8888);
    Canvas imageContext = new Canvas(bmp);
	drawTachometerMask(imageContext, new RectF(0f, 0f, contextSize.x, contextSize.y), rectangle, maskDashLength, maskDashGap);
	return bmp;
}

/**
 * Same as imageOfTachometerMask, but for drawTachometerMinMask's thinner curve.
 */
public static Bitmap imageOfTachometerMinMask(PointF contextSize, RectF rectangle, float maskDashLength, float maskDashGap){
	Bitmap bmp = Bitmap.createBitmap((int)contextSize.x, (int)contextSize.y, Bitmap.Config.ARGB_8888);
	Canvas imageContext = new Canvas(bmp);
	drawTachometerMinMask(imageContext, new RectF(0f, 0f, contextSize.x, contextSize.y), rectangle, maskDashLength, maskDashGap);
	return bmp;
}
/**
 * Same again for drawTachometerMinMask2, which draws the same curve as drawTachometerMinMask.
 */
public static Bitmap imageOfTachometerMinMask2(PointF contextSize, RectF rectangle, float maskDashLength, float maskDashGap){
	Bitmap bmp = Bitmap.createBitmap((int)contextSize.x, (int)contextSize.y, Bitmap.Config.ARGB_8888);
	Canvas imageContext = new Canvas(bmp);
	drawTachometerMinMask2(imageContext, new RectF(0f, 0f, contextSize.x, contextSize.y), rectangle, maskDashLength, maskDashGap);
	return bmp;
}



/**
 * Fills a pie wedge of rect in redAreaColor between two angles, with no mask. It uses the same
 * angle formula as the wedge in drawTachometerBackground.
 */
public static void drawTachometerBurn(Canvas ctx, RectF rect, int redAreaColor, float tachRedAreaStart, float currentTachRedAreaEnd){
    Paint b = CacheForTachometerBurn.paint;
			RectF redAreaRect = CacheForTachometerBurn.redAreaRect;
	redAreaRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path redAreaPath = CacheForTachometerBurn.redAreaPath;
	redAreaPath.reset();
	// The start angle is 130 - tachRedAreaStart. The sweep is tachRedAreaStart -
	// currentTachRedAreaEnd, plus whole turns when the end exceeds the start. Start 60 and end 20
	// give an arc from 70° that sweeps 40° clockwise to 110°.
	redAreaPath.addArc(redAreaRect, -(tachRedAreaStart-130f), (tachRedAreaStart-130f)-(currentTachRedAreaEnd-130f)+(-(currentTachRedAreaEnd-130f)<-(tachRedAreaStart-130f)?(float)Math.ceil(((currentTachRedAreaEnd-130f)-(tachRedAreaStart-130f))/360)*360:0));
	redAreaPath.lineTo(redAreaRect.centerX(), redAreaRect.centerY());
	redAreaPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(redAreaColor);
	ctx.drawPath(redAreaPath, b);


}

/**
 * Fills a pie wedge of rect in redAreaColor. The wedge starts at a fixed 130°, and its sweep grows
 * with tachRedAreaEnd.
 */
public static void drawTachometerStart(Canvas ctx, RectF rect, int redAreaColor, float tachRedAreaEnd){
    Paint b = CacheForTachometerStart.paint;
	
			RectF redAreaRect = CacheForTachometerStart.redAreaRect;
	redAreaRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path redAreaPath = CacheForTachometerStart.redAreaPath;
	redAreaPath.reset();
	// For values of 0 and up, the expression reduces to a sweep of 2.8 × tachRedAreaEnd degrees. A
	// value of 50 gives 140°, ending at 270°, and 100 gives 280°, ending at 410°, which is 50°. A
	// negative value adds whole turns: -10 gives -28 + 360 = 332°.
	redAreaPath.addArc(redAreaRect, 130f, -(tachRedAreaEnd/100F* -280f-130f)-130f+(-(tachRedAreaEnd/100F* -280f-130f)<130f?(float)Math.ceil(((tachRedAreaEnd/100F* -280f-130f)+130f)/360)*360:0));
	redAreaPath.lineTo(redAreaRect.centerX(), redAreaRect.centerY());
	redAreaPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(redAreaColor);
	ctx.drawPath(redAreaPath, b);


}

/**
 * Fills a horizontal bar in redAreaColor with a fixed x extent of -48 to 74. The bar's height
 * above the bottom is derived from tachVer, snapped to a multiple of cellHeight, and kept inside
 * tridentLineHeight.
 */
public static void drawVerticalTachMinMask(Canvas ctx, RectF rect, int redAreaColor, float tachVer, float tachMinLineWidth, float tridentLineHeight, float cellHeight){
	
    Paint b = CacheForVerticalTachMinMask.paint;
	// tachVer is first remapped in three pieces. Up to 40 it is multiplied by 1.5 (40 gives 60).
	// Between 40 and 60 it gains 20 (50 gives 70). From 60 on it rises at half rate from 80 (100
	// gives 100). That percentage of tridentLineHeight, minus half the bar, is rounded to a whole
	// number of cells. With tachVer 50, height 200, bar 10 and cell 5: 140 - 5 = 135, which is
	// exactly 27 cells.
	float redAreaHeightLevel = Math.round((((tachVer<=40) ? (tachVer*60/40) : ((tachVer>=60) ? ((tachVer-60)*20/40+80) : tachVer+60-40))/100 * tridentLineHeight - tachMinLineWidth/2)/ cellHeight  ) * cellHeight;
	// The level is clamped to the range 0 to tridentLineHeight - tachMinLineWidth; in the example,
	// 135 is below 190 and stays. A cellHeight of 0 makes the division infinite or NaN. Math.round
	// turns that into an int, and multiplying by 0 brings it back to 0.
	if (redAreaHeightLevel >= tridentLineHeight - tachMinLineWidth)   {redAreaHeightLevel = tridentLineHeight - tachMinLineWidth;} else if (redAreaHeightLevel <= 0)  {redAreaHeightLevel = 0;}
	// The level is measured from the bottom, so the bar's top is tridentLineHeight - level -
	// width. In the example that is 200 - 135 - 10 = 55, placing the bar at y 55 to 65.
	float redAreaHeight = tridentLineHeight- redAreaHeightLevel - tachMinLineWidth;
			RectF rectangleRect = CacheForVerticalTachMinMask.rectangleRect;
	// Only the y range of the bar depends on the inputs; its x range is fixed in the caller's
	// coordinates.
	rectangleRect.set(-48f, redAreaHeight, 74f, tachMinLineWidth + redAreaHeight);
	Path rectanglePath = CacheForVerticalTachMinMask.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(redAreaColor);
	ctx.drawPath(rectanglePath, b);

	
}

/**
 * The horizontal counterpart of drawVerticalTachMinMask. The same remapping and snapping place a
 * vertical bar, tachMinLineHeight wide, along x measured from the left. Its y extent is fixed at
 * -49 to 73.
 */
public static void drawHorizontalTachMinMask(Canvas ctx, RectF rect, int redAreaColor, float tachHor, float tachMinLineHeight, float tridentLineWidth, float cellWidth){
	

	Paint b = CacheForHorizontalTachMinMask.paint;
	// With tachHor 20, the remapped value is 30. With tridentLineWidth 300, bar 8 and cell 6, that
	// gives 90 - 4 = 86, which rounds to 14 cells, or 84. The clamp to 0..292 leaves 84 unchanged,
	// so the bar covers x 84 to 92.
	float redAreaStartLevel = Math.round((((tachHor<=40) ? (tachHor*60/40) : ((tachHor>=60) ? ((tachHor-60)*20/40+80) : tachHor+60-40))/100 * tridentLineWidth - tachMinLineHeight/2)/ cellWidth  ) * cellWidth;
	if (redAreaStartLevel >= tridentLineWidth - tachMinLineHeight)   {redAreaStartLevel = tridentLineWidth - tachMinLineHeight;} else if (redAreaStartLevel <= 0)  {redAreaStartLevel = 0;}
	float redAreaStart = redAreaStartLevel;
	float redAreaWidth = tachMinLineHeight;
			RectF rectangleRect = CacheForHorizontalTachMinMask.rectangleRect;
	rectangleRect.set(redAreaStart, -49f, redAreaWidth + redAreaStart, 73f);
	Path rectanglePath = CacheForHorizontalTachMinMask.rectanglePath;
	rectanglePath.reset();
	rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
	rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
	rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
	rectanglePath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(redAreaColor);
	ctx.drawPath(rectanglePath, b);

	
}

/**
 * Draws the drawTachometerStart wedge, starting at 130° and sweeping 2.8 × tachRedAreaEnd. It then
 * masks the wedge with DST_IN to the dashed curve of drawTachometerMask, sized from canvasSize's
 * width and moved one pixel down.
 */
public static void drawTachometerStartAndroid(Canvas ctx, RectF rect, int redAreaColor, RectF canvasSize, float mask1DashLength, float mask1DashGap, float tachRedAreaEnd){
    Paint b = CacheForTachometerStartAndroid.paint;
	float mask1LineWidth = ((float)Math.ceil(canvasSize.width() / 600F * 36));
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame3 = CacheForTachometerStartAndroid.frame3;
	// frame3 is frame moved down by 1. With width 600 it becomes (18,19,582,583), so the dashed
	// mask sits one pixel lower than in drawTachometerMask.
	frame3.set(frame.left, frame.top+1, (float)(frame.left + frame.width()), (float)(1+frame.top + frame.height()));

		
			RectF redAreaRect = CacheForTachometerStartAndroid.redAreaRect;
	redAreaRect.set(rect.left, rect.top, rect.right, rect.bottom);
	Path redAreaPath = CacheForTachometerStartAndroid.redAreaPath;
	redAreaPath.reset();
	// The same wedge expression as drawTachometerStart; 50 sweeps 140° from 130°.
	redAreaPath.addArc(redAreaRect, 130f, -(tachRedAreaEnd/100F* -280f-130f)-130f+(-(tachRedAreaEnd/100F* -280f-130f)<130f?(float)Math.ceil(((tachRedAreaEnd/100F* -280f-130f)+130f)/360)*360:0));
	redAreaPath.lineTo(redAreaRect.centerX(), redAreaRect.centerY());
	redAreaPath.close();
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStyle(Style.FILL);
	b.setColor(redAreaColor);
	ctx.drawPath(redAreaPath, b);

		
			RectF group = CacheForTachometerStartAndroid.group;
	group.set(frame3.left, frame3.top, frame3.right, (float)(frame3.top + (float)Math.floor(frame3.height() * 0.88298f + 0.5f)));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	// DST_IN layer: the wedge survives only under the dashes, and anything else in the clip is
	// cleared, including earlier drawing on the canvas.
	b.setXfermode(GlobalCache.blendModeDestinationIn);
	ctx.saveLayer(null, b, Canvas.ALL_SAVE_FLAG);

	ctx.save();
	CacheForTachometerStartAndroid.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerStartAndroid.maskPath;
	maskPath.reset();
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	b.setPathEffect(CacheForTachometerStartAndroid.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(Color.WHITE);
	ctx.drawPath(maskPath, b);

	ctx.restore();
	ctx.restore();


	// Applies the dashed DST_IN mask.
	ctx.restore();
}


/**
 * Produces the same stroke as drawTachometerMinMask for the same arguments: a half-width stroke
 * with a 12-pixel minimum, the 0.88316 height factor, opaque white and no layer.
 */
public static void drawTachometerMinMask2(Canvas ctx, RectF rect, RectF canvasSize, float mask1DashLength, float mask1DashGap){
    Paint b = CacheForTachometerMinMask2.paint;
    int tachMinColor = Color.argb(255, 255, 255, 255);
	float mask1LineWidth = ((float)Math.ceil(canvasSize.width() / 600F * 36))/2;
	if(mask1LineWidth<12)mask1LineWidth=12;
	RectF frame = new RectF(mask1LineWidth / 2, mask1LineWidth / 2, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth, canvasSize.width() + mask1LineWidth / 2 - mask1LineWidth);
			RectF frame2 = CacheForTachometerMinMask2.frame2;
	frame2.set(frame.left, frame.top, (float)(frame.left + frame.width()), (float)(frame.top + frame.height()));
			RectF group = CacheForTachometerMinMask2.group;
	group.set(frame2.left, frame2.top, frame2.right, (float)(frame2.top + (float)Math.floor(frame2.height() * 0.88316f + 0.5f)));
	CacheForTachometerMinMask2.maskRect.set(group.left, group.top, (float)(group.left + (float)Math.floor(group.width() + 0.5f)), (float)(group.top + (float)Math.floor(group.height() + 0.5f)));
	Path maskPath = CacheForTachometerMinMask2.maskPath;
	maskPath.reset();
	maskPath.moveTo((float)(group.left + group.width() * 0.17861f), (float)(group.top + group.height()));
	maskPath.cubicTo((float)(group.left + group.width() * -0.03292f), (float)(group.top + group.height() * 0.79899f), (float)(group.left + group.width() * -0.06051f), (float)(group.top + group.height() * 0.44183f), (float)(group.left + group.width() * 0.11699f), (float)(group.top + group.height() * 0.20228f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.29448f), (float)(group.top + group.height() * -0.03728f), (float)(group.left + group.width() * 0.60985f), (float)(group.top + group.height() * -0.06853f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height() * 0.13249f));
	maskPath.cubicTo((float)(group.left + group.width() * 1.03292f), (float)(group.top + group.height() * 0.3335f), (float)(group.left + group.width() * 1.06051f), (float)(group.top + group.height() * 0.69065f), (float)(group.left + group.width() * 0.88301f), (float)(group.top + group.height() * 0.93021f));
	maskPath.cubicTo((float)(group.left + group.width() * 0.8643f), (float)(group.top + group.height() * 0.95546f), (float)(group.left + group.width() * 0.84368f), (float)(group.top + group.height() * 0.97881f), (float)(group.left + group.width() * 0.82139f), (float)(group.top + group.height()));
	b.reset();
	b.setFlags(Paint.ANTI_ALIAS_FLAG);
	b.setStrokeWidth(mask1LineWidth);
	b.setStrokeMiter(10.0f);
	b.setPathEffect(CacheForTachometerMinMask2.maskPathDashEffect.get(mask1DashLength, mask1DashGap, 0));
	ctx.save();
	b.setStyle(Paint.Style.STROKE);
	b.setColor(tachMinColor);
	ctx.drawPath(maskPath, b);

	ctx.restore();
}
/**
 * Holds the two PorterDuff transfer modes shared by the draw methods. DST_IN is used for the
 * masking layers and SRC_IN for recolouring the shadow passes.
 */
private static class GlobalCache {
	static PorterDuffXfermode blendModeSourceIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	static PorterDuffXfermode blendModeDestinationIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
}

/**
 * Writes into result the rectangle that rect should occupy inside target under behavior. Apart
 * from the early returns and Stretch, the result is centred on target. rect and target are not
 * modified.
 */
public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result)
{
	// A target that equals rect, or a null target, returns rect unchanged. rect.equals(null) is
	// false, so a null target falls through to the target == null test without failing.
	if (rect.equals(target) || target==null) {
		result.set(rect);
		return;
	}
	// Stretch ignores the aspect ratio and returns target itself.
	if (behavior == ResizingBehavior.Stretch) {
		result.set(target);
		return;
	}

	// Per-axis scale factors, taken as absolute values so that an inverted target still gives a
	// positive scale.
	float resizeAspectFitScale = Math.abs(target.width() / rect.width());
	float otherScale = Math.abs(target.height() / rect.height());
	float resizeAspectScale = 0f;
	// With rect 24 by 20 and target (0,0,48,30), the factors are 2 and 1.5. AspectFit picks 1.5
	// and gives 36 by 30. AspectFill picks 2 and gives 48 by 40. Center keeps 24 by 20.
	switch(behavior)
	{
		case AspectFit:
			resizeAspectScale = Math.min(resizeAspectFitScale, otherScale);
			break;
		case AspectFill:
			resizeAspectScale = Math.max(resizeAspectFitScale, otherScale);
			break;
		case Center:
			resizeAspectScale = 1f;
			break;
	}

	float width = Math.abs(rect.width() * resizeAspectScale);
	float height = Math.abs(rect.height() * resizeAspectScale);
	// The scaled size is centred on target's centre, (24,15) in the example. AspectFit gives
	// (6,0,42,30), AspectFill gives (0,-5,48,35), which overflows vertically, and Center gives
	// (12,5,36,25).
	result.set(target.centerX() - width/2, target.centerY() - height/2,
			target.centerX() + width/2, target.centerY() + height/2);
}

/**
 * The objects in this cache are created once, when the class is first used, and drawTheRing resets
 * or overwrites them on every call. Every call rewrites the same shared objects, so calls to one
 * method must run one at a time, for example all on one thread. The other CacheFor classes follow
 * the same rule for their own methods.
 */
private static class CacheForTheRing {
	private static Paint paint = new Paint();
	/**
	 * Null until the first drawTheRing call builds it.
	 */
	private static PaintCodeGradient gradient = null;
	private static RectF ovalRect = new RectF();
	private static Path ovalPath = new Path();
	private static RectF ovalPathBounds = new RectF();
	private static PaintCodeLinearGradient ovalPathGradient = new PaintCodeLinearGradient();
	private static RectF maskGroup = new RectF();
	private static RectF pointMaskRect = new RectF();
	private static Path pointMaskPath = new Path();
}

private static class CacheForColoredRing {
	private static Paint paint = new Paint();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF maskGroup = new RectF();
	private static RectF pointMaskRect = new RectF();
	private static Path pointMaskPath = new Path();
}

private static class CacheForTachometerBackground {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF redArea2Rect = new RectF();
	private static Path redArea2Path = new Path();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

private static class CacheForTachometerHomeBackground {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF redArea2Rect = new RectF();
	private static Path redArea2Path = new Path();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

/**
 * Both gradients start as null and are built on first use; b85ViewActive picks one of them on
 * every call.
 */
private static class CacheForTachometerOuterRing {
	private static Paint paint = new Paint();
	private static PaintCodeGradient tachOuterRingGradient85 = null;
	private static PaintCodeGradient tachOuterRingGradient = null;
	private static RectF frame2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF rectanglePathBounds = new RectF();
	private static PaintCodeLinearGradient rectanglePathGradient = new PaintCodeLinearGradient();
	private static RectF ovalRect = new RectF();
	private static Path ovalPath = new Path();
}

private static class CacheForTachometerHomeInnerOuterRing {
	private static Paint paint = new Paint();
	private static PaintCodeGradient tachHomeInnerOuterRing = null;
	private static RectF frame2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF rectanglePathBounds = new RectF();
	private static PaintCodeLinearGradient rectanglePathGradient = new PaintCodeLinearGradient();
	private static RectF ovalRect = new RectF();
	private static Path ovalPath = new Path();
}

private static class CacheForTachometerMinMask {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

private static class CacheForTachometerMask {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

private static class CacheForTachometerMinMask2 {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

private static class CacheForTachometerBurn {
	private static Paint paint = new Paint();
	private static RectF redAreaRect = new RectF();
	private static Path redAreaPath = new Path();
}

private static class CacheForTachometerStart {
	private static Paint paint = new Paint();
	private static RectF redAreaRect = new RectF();
	private static Path redAreaPath = new Path();
}

private static class CacheForTachometerStartAndroid {
	private static Paint paint = new Paint();
	private static RectF frame3 = new RectF();
	private static RectF redAreaRect = new RectF();
	private static Path redAreaPath = new Path();
	private static RectF group = new RectF();
	private static RectF maskRect = new RectF();
	private static Path maskPath = new Path();
	private static PaintCodeDashPathEffect maskPathDashEffect = new PaintCodeDashPathEffect();
}

private static class CacheForVerticalTachMinMask {
	private static Paint paint = new Paint();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
}

private static class CacheForHorizontalTachMinMask {
	private static Paint paint = new Paint();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
}

/**
 * Holds only the rectangles that drawMaxIndicator hands to drawTriangle; the Paint and Path come
 * from drawTriangle's own cache.
 */
private static class CacheForMaxIndicator {
	private static RectF symbolRect = new RectF();
	private static RectF symbolTargetRect = new RectF();
}

/**
 * Each drawSliderBackground call also refills CacheForSliderDots twice, once for each colour pass.
 */
private static class CacheForSliderBackground {
	private static Paint paint = new Paint();
	private static RectF backgroundGroup = new RectF();
	private static RectF bezierRect = new RectF();
	private static Path bezierPath = new Path();
	private static RectF symbolRect = new RectF();
	private static RectF symbolTargetRect = new RectF();
	private static RectF group = new RectF();
	private static Path rectangle3Path = new Path();
	private static RectF symbol2Rect = new RectF();
	private static RectF symbol2TargetRect = new RectF();
}

private static class CacheForSliderButton {
	private static Paint paint = new Paint();
	private static RectF ovalRect = new RectF();
	private static Path ovalPath = new Path();
	private static RectF group = new RectF();
	private static RectF bezierRect = new RectF();
	private static Path bezierPath = new Path();
	private static RectF bezier2Rect = new RectF();
	private static Path bezier2Path = new Path();
}

private static class CacheForMessageBubbleBackground {
	private static Paint paint = new Paint();
	private static RectF frame2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF polygonRect = new RectF();
	private static Path polygonPath = new Path();
}

/**
 * Each of the 27 dots has its own RectF and Path pair, and all of them are refilled on every
 * drawSliderDots call.
 */
private static class CacheForSliderDots {
	private static Paint paint = new Paint();
	/**
	 * The design frame of the dot layout, fitted into the caller's target by
	 * resizingBehaviorApply. Its 372 and 47 must match the scale divisors in drawSliderDots.
	 */
	private static RectF originalFrame = new RectF(0, 0, 372, 47);
	private static RectF resizedFrame = new RectF();
	private static RectF frame = new RectF();
	private static RectF group2 = new RectF();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
	private static RectF ovalRect = new RectF();
	private static Path ovalPath = new Path();
	private static RectF oval2Rect = new RectF();
	private static Path oval2Path = new Path();
	private static RectF oval3Rect = new RectF();
	private static Path oval3Path = new Path();
	private static RectF oval4Rect = new RectF();
	private static Path oval4Path = new Path();
	private static RectF oval5Rect = new RectF();
	private static Path oval5Path = new Path();
	private static RectF oval6Rect = new RectF();
	private static Path oval6Path = new Path();
	private static RectF oval7Rect = new RectF();
	private static Path oval7Path = new Path();
	private static RectF oval8Rect = new RectF();
	private static Path oval8Path = new Path();
	private static RectF oval9Rect = new RectF();
	private static Path oval9Path = new Path();
	private static RectF oval10Rect = new RectF();
	private static Path oval10Path = new Path();
	private static RectF oval11Rect = new RectF();
	private static Path oval11Path = new Path();
	private static RectF oval12Rect = new RectF();
	private static Path oval12Path = new Path();
	private static RectF oval13Rect = new RectF();
	private static Path oval13Path = new Path();
	private static RectF oval14Rect = new RectF();
	private static Path oval14Path = new Path();
	private static RectF oval15Rect = new RectF();
	private static Path oval15Path = new Path();
	private static RectF oval16Rect = new RectF();
	private static Path oval16Path = new Path();
	private static RectF oval17Rect = new RectF();
	private static Path oval17Path = new Path();
	private static RectF oval18Rect = new RectF();
	private static Path oval18Path = new Path();
	private static RectF oval19Rect = new RectF();
	private static Path oval19Path = new Path();
	private static RectF oval20Rect = new RectF();
	private static Path oval20Path = new Path();
	private static RectF oval21Rect = new RectF();
	private static Path oval21Path = new Path();
	private static RectF oval22Rect = new RectF();
	private static Path oval22Path = new Path();
	private static RectF oval23Rect = new RectF();
	private static Path oval23Path = new Path();
	private static RectF oval24Rect = new RectF();
	private static Path oval24Path = new Path();
	private static RectF oval25Rect = new RectF();
	private static Path oval25Path = new Path();
	private static RectF oval26Rect = new RectF();
	private static Path oval26Path = new Path();
	private static RectF oval27Rect = new RectF();
	private static Path oval27Path = new Path();
}

/**
 * A second Paint lets the shadow pass be set up from a copy of paint without changing paint
 * itself.
 */
private static class CacheForTriangle {
	private static Paint paint = new Paint();
	private static Paint shadowPaint = new Paint();
	private static PaintCodeShadow shadow = new PaintCodeShadow();
	/**
	 * The design frame of the triangle; its 24 and 20 match the scale divisors in drawTriangle.
	 */
	private static RectF originalFrame = new RectF(0, 0, 24, 20);
	private static RectF resizedFrame = new RectF();
	private static RectF bezierRect = new RectF();
	private static Path bezierPath = new Path();
}

/**
 * Same layout as CacheForTriangle but without the resize frames, because drawNeedle scales from
 * canvasSize and does no design-frame fitting.
 */
private static class CacheForNeedle {
	private static Paint paint = new Paint();
	private static Paint shadowPaint = new Paint();
	private static PaintCodeShadow shadow2 = new PaintCodeShadow();
	private static RectF rectangleRect = new RectF();
	private static Path rectanglePath = new Path();
}
}
