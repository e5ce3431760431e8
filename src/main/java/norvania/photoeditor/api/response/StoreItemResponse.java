/*
 * Holds a list of StoreItem objects, storing and returning the given list reference as is.
 */
package norvania.photoeditor.api.response;

import java.util.List;

public class StoreItemResponse
{
	private final List<StoreItem> items;

	public StoreItemResponse(List<StoreItem> items)
	{
		this.items = items;
	}

	public List<StoreItem> getItems()
	{
		return items;
	}
}
