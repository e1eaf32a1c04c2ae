/*
 * GrammarFragment built from a GrammarActivity's grammarText rather than a Grammar's.
 */
package air.com.llingo.activities;

/**
 * GrammarFragment for a GrammarActivity.
 */
public class GrammarActivityFragment extends GrammarFragment
{
	public GrammarActivityFragment(GrammarActivity activity) {
		super(activity.grammarText);
	}
}
