/*
 * Serializable record of a store package. Its id, name and type are fixed at creation and its
 * status int can change; toString returns the name, which list adapters show.
 */
package norvania.photoeditor.api.response;

import java.io.Serializable;

public class StoreItem implements Serializable
{
	private final String packageId;
	private final String name;
	private final String type;
	/**
	 * Stays 0 until setStatus is called.
	 */
	private int status;

	public StoreItem(String packageId, String name, String type)
	{
		this.packageId = packageId;
		this.name = name;
		this.type = type;
	}

	public String getPackageId()
	{
		return packageId;
	}

	public String getType()
	{
		return type;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
