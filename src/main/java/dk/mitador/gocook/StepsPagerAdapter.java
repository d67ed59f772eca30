package dk.mitador.gocook;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dk.greenerpastures.android.TabPageIndicator;

import java.util.List;

/**
 * Adapter do ViewPager com os passos de preparação de uma receita.
 */
public final class StepsPagerAdapter extends android.support.v4.app.k implements TabPageIndicator.TabFactory
{
	/** Descrição de um passo de preparação, que pode ser passada num {@link Parcel}. */
	static public class StepInfo implements Parcelable
	{
		/**
		 * For StepFragment this is a step page. Any other class name gives an icon tab and a page
		 * built from that name.
		 */
		final String className;
		
		final int iconId;
		
		final int stepIndex;
		
		private boolean mCompleted = false;
		
		/**
		 * Cria uma nova instância.
		 * 
		 * @param className - resolvido com {@link StepFragment}
		 * @param iconId - resolvido com o estoque {@link R.drawable} ids
		 * @param stepIndex -
		 *        Contador com base 0, usado como um número se não for preenchido com {@code iconId}.
		 */
		StepInfo(final String className, final int iconId, final int stepIndex)
		{
			this(className, iconId, stepIndex, false);
		}
		
		/**
		 * Cria uma nova instância.
		 * 
		 * @param className - resolvido com {@link StepFragment}
		 * @param iconId - resolvido com o estoque {@link R.drawable} ids
		 * @param stepIndex -
		 *        Contador com base 0, usado como um número se não for preenchido com {@code iconId}.
		 * @param isCompleted - indica se este passo da preparação deve ser renderizado como completo ou não
		 */
		StepInfo(final String className, final int iconId, final int stepIndex, final boolean isCompleted)
		{
			this.className = className;
			this.iconId = iconId;
			this.stepIndex = stepIndex;
			this.mCompleted = isCompleted;
		}
		
		boolean
		isStep()
		{
			return this.className.equals(StepFragment.class.getName());
		}
		
		/**
		 * Returns 0 because the parcel holds only a string, ints and a byte, with no file
		 * descriptors.
		 */
		@Override
		public int
		describeContents()
		{
			return 0;
		}
		
		@Override
		public void
		writeToParcel(final Parcel dest, final int flags)
		{
			// The write order must match the read order in StepInfo(Parcel): className, iconId,
			// stepIndex, then the completed flag as one byte.
			dest.writeString(this.className);
			dest.writeInt(this.iconId);
			dest.writeInt(this.stepIndex);
			dest.writeByte((byte) (this.mCompleted ? 1 : 0));
		}
		
		/** {@link Parcelable#CREATOR} */
		public static final Parcelable.Creator<StepInfo> CREATOR = new Parcelable.Creator<StepInfo>()
		{
			@Override
			public StepInfo
			createFromParcel(final Parcel in)
			{
				return new StepInfo(in);
			}
			
			@Override
			public StepInfo[]
			newArray(final int size)
			{
				return new StepInfo[size];
			}
		};
		
		private
		StepInfo(final Parcel in)
		{
			this.className = in.readString();
			this.iconId = in.readInt();
			this.stepIndex = in.readInt();
			this.mCompleted = in.readByte() != 0;
		}
		
		/** Returns <code>true</code> se este passo foi completado. */
		public boolean
		isCompleted()
		{
			return this.mCompleted;
		}
		
		/** Definir se este passo foi concluído ou não. */
		public void
		setCompleted(final boolean completed)
		{
			this.mCompleted = completed;
		}
	}
	
	List<StepInfo> steps;
	
	private Context context;
	
	private long recipeId;
	
	private String title;
	
	private String imagePath;
	
	private String url;
	
	private boolean isFavorite;
	
	/**
	 * @param context - O contexto a partir do qual ele está sendo usado.
	 * @param fm
	 * @param steps
	 * @param recipeId - ID DO BANCO DE DADOS
	 * @param title
	 * @param imagePath
	 * @param url
	 * @param isFavorite
	 */
	public StepsPagerAdapter(final Context context, final android.support.v4.app.h fm, final List<StepInfo> steps,
			final long recipeId, final String title, final String imagePath, final String url, final boolean isFavorite)
	{
		super(fm);
		this.context = context;
		// The list is kept as passed, so later changes to it or to its StepInfo objects show up
		// the next time a page or tab is created.
		this.steps = steps;
		this.recipeId = recipeId;
		this.title = title;
		this.imagePath = imagePath;
		this.url = url;
		this.isFavorite = isFavorite;
	}
	
	@Override
	public Fragment
	a(final int position)
	{
		Fragment fragment;
		final StepInfo info = this.steps.get(position);
		if (info.isStep())
		{
			// Only the last page gets the url. Every earlier step gets null.
			fragment = StepFragment.newInstance(this.recipeId, info.stepIndex, info.isCompleted(),
					position == this.c() - 1 ? this.url : null);
		}
		else
		{
			// Non-step pages get the recipe data as fragment arguments under these keys.
			final Bundle args = new Bundle();
			args.putLong("recipe_id", this.recipeId);
			args.putString("image_path", this.imagePath);
			args.putString("title", this.title);
			args.putString("url", this.url);
			args.putBoolean("is_favorite", this.isFavorite);
			fragment = Fragment.a(this.context, info.className, args);
		}
		return fragment;
	}
	
	@Override
	public int
	c()
	{
		return this.steps.size();
	}
	
	@Override
	public View
	createTabView(final int position, final ViewGroup container)
	{
		View tab;
		final StepInfo info = this.steps.get(position);
		// A completed step shows no number, only the completed background. Otherwise the label is
		// 1-based: stepIndex 0 shows "1".
		final String title = info.isCompleted() ? "" : String.valueOf(info.stepIndex + 1);
		final int backgroundId = info.isCompleted() ? R.drawable.tab_completed_step_indicator_bg
				: R.drawable.tab_step_indicator_bg;
		
		if (info.isStep())
		{
			tab = LayoutInflater.from(this.context).inflate(R.layout.step_text_tab_indicator, container, false);
			((TextView) tab).setText(title);
			tab.setBackgroundResource(backgroundId);
		}
		else
		{
			// Icon tabs ignore the completed state and always show iconId.
			tab = LayoutInflater.from(this.context).inflate(R.layout.step_icon_tab_indicator, container, false);
			((ImageView) tab).setImageResource(info.iconId);
		}
		return tab;
	}
}
