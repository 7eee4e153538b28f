/*
 * Adapts an AdComponentView to AdComponentViewParentApi. Each of the eight interface methods
 * forwards its arguments to a matching static method on AdComponentView, with the wrapped
 * component placed first, and returns nothing of its own. The wrapper keeps no state besides the
 * component, so it adds no rules on call order.
 */
package ads.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

public class AdComponentViewWrapper implements AdComponentViewParentApi {

    /**
     * Set once in the constructor, and every forwarded call targets this component.
     */
    public final AdComponentView component;


    public AdComponentViewWrapper(AdComponentView component){
        this.component=component;
    }

    @Override
    public void addView(View view, int position, ViewGroup.LayoutParams params){
        // The child view, index and layout params pass through unchanged.
        AdComponentView.access$701(component,view,position,params);
    }

    @Override
    public void onAttachedToWindow(){
        AdComponentView.access$301(component);
    }

    @Override
    public void onDetachedFromWindow(){
        AdComponentView.access$401(component);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        AdComponentView.access$101(component,widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View v, int visibility){
        AdComponentView.access$601(component,v,visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        AdComponentView.access$501(component,hasFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params){
        AdComponentView.access$001(component,params);
    }

    @Override
    public void setMeasuredDimension(int widthSize,int heightSize){
        AdComponentView.access$201(component,widthSize,heightSize);
    }
}
