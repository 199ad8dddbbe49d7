package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.SingleDietModel;
import com.evberio.fitsw.model.ViewDietItems;

public interface Food_Item_Clicked {
    public void List_Item_Clicked(DietFoodList.DataFoodListDetail foodListDetail);
    /** A long press selects ("add") or unselects ("remove") the food at that index of the list. */
    public void List_Item_Clicked_Select(int position, String action);
    /**
     * Both multiple variants get the row, as a diet item or a SingleDietModel, plus its index.
     */
    public void List_Item_Clicked_multiple_New(ViewDietItems.Detail_item dietItem, int position, String s);
    public void List_Item_Clicked_multiple(SingleDietModel singleDietModel, int position, String s);
}
