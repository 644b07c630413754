/*
 * Holds a type code and a margin with a gone-widget flag; the margin and flag are read and written
 * through the config field, which must be assigned before those four accessors run.
 */
package unnamed;

import android.content.Context;

public final class MarginWidget extends BaseWidget
{
	public WidgetConfig config;
	public int type;
	
	public final boolean getAllowsGoneWidget()
	{
		return config.allowsGoneWidget;
	}
	
	public final int getMargin()
	{
		return this.config.margin;
	}
	
	public final int getType()
	{
		return this.type;
	}
	
	public final void setAllowsGoneWidget(boolean allowsGoneWidget)
	{
		this.config.allowsGoneWidget = allowsGoneWidget;
	}
	
	public final void setDpMargin(int dp)
	{
		// Converts dp to pixels, rounding to nearest: density 1.5 and 3 dp give 4.5 + 0.5 = 5.0,
		// stored as 5.
		float density = getResources().getDisplayMetrics().density;
		setMargin((int) (density * dp + 0.5F));
	}
	
	public final void setMargin(int margin)
	{
		this.config.margin = margin;
	}
	
	public final void setType(int type)
	{
		this.type = type;
	}
	
	public MarginWidget(Context context)
	{
		super(context);
	}
}
