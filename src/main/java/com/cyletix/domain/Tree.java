/*
 * Organises plays into a fixed hierarchy under a root node: level nodes, then category nodes
 * within a level, then difficulty nodes within a category that carry the play. Each node keeps one
 * link to its first child and one to its next sibling, so every tier is a singly linked chain
 * walked from the parent's child link. Which tier a node belongs to is decided only by which of
 * its level, category and difficulty keys are non-null. insert is the only public mutator: it
 * updates a matching difficulty in place or hands off to addTreeNode and addBranch, which extend
 * chains by appending after their last node.
 */
package com.cyletix.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * L, C, D and P are the level, category, difficulty and play types. Keys and plays are compared
 * with their own equals.
 */
public class Tree<L, C, D, P>
{
	private final TreeNode<L, C, D, P> _RootNode;

    public Tree(TreeNode<L, C, D, P> pRoot)
    {
        // Checked only when assertions are enabled. A root is a node without a parent, and the
        // tree never replaces it.
        assert pRoot.isRoot();
        _RootNode = pRoot;
    }
    public TreeNode<L, C, D, P> getRootNode()
    {
        return _RootNode;
    }

    @Override
    public String toString()
    {
        StringBuilder lStr = new StringBuilder();
        lStr.append("Tree [");
        traverse(_RootNode, lStr);
        lStr.append("]");
        return lStr.toString();
    }   
    /**
     * Visits the child chain first, then the node itself, then its siblings. For root, then level
     * A, then category c, then difficulty d, the output order is d, c, A, root.
     */
    private void traverse(TreeNode<L, C, D, P> pTreeNode, StringBuilder pStr)
    {
        if(pTreeNode != null)
        {
            if(pTreeNode.getChild() != null)
            {
                traverse(pTreeNode.getChild(), pStr);
                pStr.append(", ");
            }

            pStr.append(pTreeNode.toString());
            if(pTreeNode.getSibling() != null)
            {
                pStr.append(", ");
                traverse(pTreeNode.getSibling(), pStr);
            }
        }
    }
    
    // Public Methods
    public boolean contains(L pLevel, C pCategory, D pDifficulty, P pPlay)
    {
    	boolean lResult = true; 
    	
    	// The probe node is built only to classify the query by which keys are null. A query with
    	// no level, or with all keys null, matches no tier and falls to the final else, giving
    	// false.
    	TreeNode<L, C, D, P> lTreeNode = new TreeNode<L, C, D, P>(pLevel, pCategory, pDifficulty, pPlay);
    	if (isLevelTreeNode(lTreeNode))
    	{
        	if (findLevelTreeNode(pLevel) == null) // Level only
        	{
        		lResult = false;
        	}
    	}
    	else if (isCategoryTreeNode(lTreeNode))
    	{
    		if (findCategoryTreeNode(pLevel, pCategory) == null) // Category only
    		{
    			lResult = false;
    		}
    	}
    	else if (isDifficultyTreeNode(lTreeNode))
    	{
    		// For a fully keyed query the stored play must also equal the argument. A matching
    		// path holding a different play counts as not contained.
    		TreeNode<L, C, D, P> lDifficulty = findDifficultyTreeNode(pLevel, pCategory, pDifficulty); // All
    		if (lDifficulty == null)
    		{
    			lResult = false;
    		}
    		else if (!lDifficulty.getPlay().equals(pPlay))
    		{
    			lResult = false;
    		}
    	}
    	else
    	{
    		lResult = false;
    	}
    	return(lResult);
    }
    public boolean contains(TreeNode<L, C, D, P> pTreeNode)
    {
    	L lLevel = pTreeNode.getLevel(); 
    	C lCategory = pTreeNode.getCategory(); 
    	D lDifficulty = pTreeNode.getDifficulty();
    	P lPlay = pTreeNode.getPlay();
    	return contains(lLevel, lCategory, lDifficulty, lPlay);
    }

    public boolean insert(L pLevel, C pCategory, D pDifficulty, P pPlay)
    {
        // Only fully keyed input is accepted; level-only or category-only input returns false and
        // leaves the tree unchanged. When contains matched both path and play, the stored play is
        // replaced by the argument. Otherwise the node is attached by addTreeNode, which always
        // reports true.
        boolean lResult = false;
        TreeNode<L, C, D, P> lNewTreeNode = new TreeNode<L, C, D, P>(pLevel, pCategory, pDifficulty, pPlay);
        if (isDifficultyTreeNode(lNewTreeNode))
        {
        	if (contains(pLevel, pCategory, pDifficulty, pPlay))
        	{
        		TreeNode<L, C, D, P> lTreeNode = findDifficultyTreeNode(pLevel, pCategory, pDifficulty); 
        		lTreeNode.setPlay(pPlay); // Update data
        		lResult = true;
        	}
        	else
        	{
            	lResult = addTreeNode(lNewTreeNode);
        	}
        }
        return lResult;
    }
  
    public TreeNode<L, C, D, P> findLevelTreeNode(L pLevel)
    {
        // Linear scan of the root's child chain comparing each level with equals, so every level
        // node must hold a non-null level. Returns null when the root has no children or nothing
        // matches.
        TreeNode<L, C, D, P> lLevelTreeNode = null;
        TreeNode<L, C, D, P> lRootTreeNode = _RootNode;
        if(lRootTreeNode != null)
        {
        	lLevelTreeNode = lRootTreeNode.getChild();
            boolean lLevelFound = false;
            while (!lLevelFound && lLevelTreeNode != null)
            {
            	if (lLevelTreeNode.getLevel().equals(pLevel))
            	{
            		lLevelFound = true;
            	}
            	else
            	{
            		lLevelTreeNode = lLevelTreeNode.getSibling();
            	}
            }
        }
        return lLevelTreeNode;
    }
    public TreeNode<L, C, D, P> findLastLevelTreeNode()
    {
        // Walks to the end of the level chain so that callers can append with addSibling without
        // overwriting an existing sibling link.
        TreeNode<L, C, D, P> lLevelTreeNode = null;
        TreeNode<L, C, D, P> lRootTreeNode = _RootNode;
        if (lRootTreeNode != null)
        {
        	lLevelTreeNode = lRootTreeNode.getChild();
            boolean lLevelFound = false;
            while (!lLevelFound && lLevelTreeNode != null)
            {
            	if (lLevelTreeNode.getSibling() == null)
            	{
            		lLevelFound = true;
            	}
            	else
            	{
            		lLevelTreeNode = lLevelTreeNode.getSibling();
            	}
            }
        }
        return lLevelTreeNode;
    }
    public TreeNode<L, C, D, P> findCategoryTreeNode(L pLevel, C pCategory)
    {
        // Searches only the chain under the matching level. Returns null if the level itself is
        // absent or no category matches.
        TreeNode<L, C, D, P> lCategoryTreeNode = null;
        TreeNode<L, C, D, P> lLevelTreeNode = findLevelTreeNode(pLevel);
        if (lLevelTreeNode != null)
        {
        	lCategoryTreeNode = lLevelTreeNode.getChild();
            boolean lCategoryFound = false;
            while (!lCategoryFound && lCategoryTreeNode != null)
            {
            	if (lCategoryTreeNode.getCategory().equals(pCategory))
            	{
            		lCategoryFound = true;
            	}
            	else
            	{
            		lCategoryTreeNode = lCategoryTreeNode.getSibling();
            	}
            }
        }
        return lCategoryTreeNode;
    }
    public TreeNode<L, C, D, P> findLastCategoryTreeNode(L pLevel)
    {
        TreeNode<L, C, D, P> lCategoryTreeNode = null;
        TreeNode<L, C, D, P> lLevelTreeNode = findLevelTreeNode(pLevel);
        if (lLevelTreeNode != null)
        {
        	lCategoryTreeNode = lLevelTreeNode.getChild();
            boolean lCategoryFound = false;
            while (!lCategoryFound && lCategoryTreeNode != null)
            {
            	if (lCategoryTreeNode.getSibling() == null) // return last
            	{
            		lCategoryFound = true;
            	}
            	else
            	{
            		lCategoryTreeNode = lCategoryTreeNode.getSibling();
            	}
            }
        }
        return lCategoryTreeNode;
    }
    public TreeNode<L, C, D, P> findDifficultyTreeNode(L pLevel, C pCategory, D pDifficulty)
    {
        // Descends level, then category, then difficulty, so the cost is the sum of the three
        // chain lengths scanned.
        TreeNode<L, C, D, P> lDifficultyTreeNode = null;
        TreeNode<L, C, D, P> lCategoryTreeNode = findCategoryTreeNode(pLevel, pCategory);
        if (lCategoryTreeNode != null)
        {
        	lDifficultyTreeNode = lCategoryTreeNode.getChild();
            boolean lDifficultyFound = false;
            while (!lDifficultyFound && lDifficultyTreeNode != null)
            {
            	if (lDifficultyTreeNode.getDifficulty().equals(pDifficulty))
            	{
            		lDifficultyFound = true;
            	}
            	else
            	{
            		lDifficultyTreeNode = lDifficultyTreeNode.getSibling();
            	}
            }
        }
        return lDifficultyTreeNode;
    }
    public TreeNode<L, C, D, P> findLastDifficultyTreeNode(L pLevel, C pCategory)
    {
        // Null either when the category is missing or when it has no difficulty yet. addBranch
        // relies on the second case to decide on addChild.
        TreeNode<L, C, D, P> lDifficultyTreeNode = null;
        TreeNode<L, C, D, P> lCategoryTreeNode = findCategoryTreeNode(pLevel, pCategory);
        if (lCategoryTreeNode != null)
        {
        	lDifficultyTreeNode = lCategoryTreeNode.getChild();
            boolean lDifficultyFound = false;
            while (!lDifficultyFound && lDifficultyTreeNode != null)
            {
            	if (lDifficultyTreeNode.getSibling() == null)
            	{
            		lDifficultyFound = true;
            	}
            	else
            	{
            		lDifficultyTreeNode = lDifficultyTreeNode.getSibling();
            	}
            }
        }
        return lDifficultyTreeNode;
    }
    
    public List<TreeNode<L, C, D, P>> findListLevels()
    {
        // Collects the level chain in sibling order. Returns null rather than an empty list when
        // the root has no children, so callers must check for null.
        List<TreeNode<L, C, D, P>> lResult = null;
        TreeNode<L, C, D, P> lRootTreeNode = _RootNode;
        if (lRootTreeNode == null)
        {
        	lResult = null;
        }
        else
        {
        	TreeNode<L, C, D, P> lLevelTreeNode = lRootTreeNode.getChild();
        	if (lLevelTreeNode != null)
        	{
        		lResult = new ArrayList<TreeNode<L, C, D, P>>();
        	}
            boolean lLastFound = false;
            while (!lLastFound && lLevelTreeNode != null)
            {
            	lResult.add(lLevelTreeNode);
            	if (lLevelTreeNode.getSibling() == null) // stop at last
            	{
            		lLastFound = true;
            	}
            	else
            	{
            		lLevelTreeNode = lLevelTreeNode.getSibling();
            	}
            }
        }
        return(lResult);
    }
    public List<TreeNode<L, C, D, P>> findListCategories(L pLevel)
    {
        // Null both when the level is missing and when it has no categories.
        List<TreeNode<L, C, D, P>> lResult = null;
        TreeNode<L, C, D, P> lLevel = findLevelTreeNode(pLevel);
        if (lLevel == null)
        {
        	lResult = null;
        }
        else
        {
        	TreeNode<L, C, D, P> lCategoryTreeNode = lLevel.getChild();
        	if (lCategoryTreeNode != null)
        	{
        		lResult = new ArrayList<TreeNode<L, C, D, P>>();
        	}
            boolean lLastFound = false;
            while (!lLastFound && lCategoryTreeNode != null)
            {
            	lResult.add(lCategoryTreeNode);
            	if (lCategoryTreeNode.getSibling() == null) // stop at last
            	{
            		lLastFound = true;
            	}
            	else
            	{
            		lCategoryTreeNode = lCategoryTreeNode.getSibling();
            	}
            }
        }
        return(lResult);
    }
    public List<TreeNode<L, C, D, P>> findListDifficulties(L pLevel, C pCategory)
    {
        // Same pattern for the difficulties under one category: null when the category is missing
        // or empty.
        List<TreeNode<L, C, D, P>> lResult = null;
        TreeNode<L, C, D, P> lCategory = findCategoryTreeNode(pLevel, pCategory);
        if (lCategory == null)
        {
        	lResult = null;
        }
        else
        {
        	TreeNode<L, C, D, P> lDifficultyTreeNode = lCategory.getChild();
        	if (lDifficultyTreeNode != null)
        	{
        		lResult = new ArrayList<TreeNode<L, C, D, P>>();
        	}
            boolean lLastFound = false;
            while (!lLastFound && lDifficultyTreeNode != null)
            {
            	lResult.add(lDifficultyTreeNode);
            	if (lDifficultyTreeNode.getSibling() == null) // stop at last
            	{
            		lLastFound = true;
            	}
            	else
            	{
            		lDifficultyTreeNode = lDifficultyTreeNode.getSibling();
            	}
            }
        }
        return(lResult);
    }
    
    public boolean isLevelTreeNode(TreeNode<L, C, D, P> pTreeNode)
    {
    	// The three predicates split nodes by null pattern: level only, level and category, or all
    	// three keys. Any other pattern, for example a category without a level, matches none of
    	// them.
    	boolean lResult = false;
    	if (pTreeNode.getLevel() != null && pTreeNode.getCategory() == null && pTreeNode.getDifficulty() == null)
    	{
    		lResult = true;
    	}
    	return(lResult);
    }
    public boolean isCategoryTreeNode(TreeNode<L, C, D, P> pTreeNode)
    {
    	boolean lResult = false;
    	if (pTreeNode.getLevel() != null && pTreeNode.getCategory() != null && pTreeNode.getDifficulty() == null)
    	{
    		lResult = true;
    	}
    	return(lResult);
    }
    public boolean isDifficultyTreeNode(TreeNode<L, C, D, P> pTreeNode)
    {
    	boolean lResult = false;
    	if (pTreeNode.getLevel() != null && pTreeNode.getCategory() != null && pTreeNode.getDifficulty() != null)
    	{
    		lResult = true;
    	}
    	return(lResult);
    }

    public TreeNode<L, C, D, P> findTreeNode(TreeNode<L, C, D, P> pTreeNode)
    {
        // Descends only as deep as the probe's keys reach and returns null at the first missing
        // tier. For example, a probe with level and category but no difficulty returns the
        // category node or null.
        assert(pTreeNode != null);
        
        L lLevel = pTreeNode.getLevel();
    	C lCategory = pTreeNode.getCategory();
    	D lDifficulty = pTreeNode.getDifficulty();
        TreeNode<L, C, D, P> lTreeNode = findLevelTreeNode(lLevel); // Level only
        if (!isLevelTreeNode(pTreeNode) && lTreeNode != null)
        {
        	lTreeNode = findCategoryTreeNode(lLevel, lCategory);
        	if (!isCategoryTreeNode(pTreeNode) && lTreeNode != null)
        	{
        		lTreeNode = findDifficultyTreeNode(lLevel, lCategory, lDifficulty);
        		if (isDifficultyTreeNode(pTreeNode))
        		{
        			;
        		}
        	}
        }
        return(lTreeNode);
    }
    
    private boolean addTreeNode(TreeNode<L, C, D, P> pTreeNode)
    {
        // When level and category both exist, the new difficulty is appended after the last one.
        // This relies on every category made through insert having at least one difficulty,
        // because addBranch always creates one. A missing level or category is instead built by
        // addBranch.
        assert(isDifficultyTreeNode(pTreeNode) && !contains(pTreeNode)); // Difficulty only
        
        L lLevel = pTreeNode.getLevel();
    	C lCategory = pTreeNode.getCategory();
    	D lDifficulty = pTreeNode.getDifficulty();
    	P lPlay = pTreeNode.getPlay();
        TreeNode<L, C, D, P> lLevelTreeNode = findLevelTreeNode(lLevel);
        if (lLevelTreeNode != null)
        {
            TreeNode<L, C, D, P> lCategoryTreeNode = findCategoryTreeNode(lLevel, lCategory);
            if (lCategoryTreeNode != null)
            {
            	// Add Sibling Difficulty
                // If last Difficulty found then use it to add a sibling
                // Last Difficulty is the child for last Category found
                // There isn't any checking for max Difficulties, just add it
                TreeNode<L, C, D, P> lDifficultyTreeNode = findLastDifficultyTreeNode(lLevel, lCategory);
                lDifficultyTreeNode.addSibling(lLevel, lCategory, lDifficulty, lPlay);
            }
            else
            {
            	// Add Category
                // There isn't any checking for max Categories, just add it
            	addBranch(pTreeNode);
            }
        }
        else
        {
        	// Add Level
            // There isn't any checking for max Levels, just add it
        	addBranch(pTreeNode);
        }
        return(true);
    }
    private TreeNode<L, C, D, P> addBranch(TreeNode<L, C, D, P> pTreeNode)
    {
        // Creates whatever tiers are missing, top to bottom, and returns the new difficulty node.
        assert(isDifficultyTreeNode(pTreeNode) && !contains(pTreeNode)); // Branch Difficulty only
        
        L lLevel = pTreeNode.getLevel();
    	C lCategory = pTreeNode.getCategory();
    	D lDifficulty = pTreeNode.getDifficulty();
    	P lPlay = pTreeNode.getPlay();

    	// Add Level
        TreeNode<L, C, D, P> lLevelTreeNode = findLastLevelTreeNode();
        // addChild replaces the root's child link, so it is used only when the level chain is
        // empty.
        if (lLevelTreeNode == null)
        {
        	// If no other Level then use Root to add a child
        	lLevelTreeNode = this._RootNode.addChild(lLevel, null, null, null);
        }
        else if (findLevelTreeNode(lLevel) != null)
        {
        	// Stay with the existing Level
        	lLevelTreeNode = findLevelTreeNode(lLevel);
        }
        else
        {
        	lLevelTreeNode = lLevelTreeNode.addSibling(lLevel, null, null, null);
        }
        
    	// Add Category
        TreeNode<L, C, D, P> lCategoryTreeNode = findLastCategoryTreeNode(lLevel);
        // An empty category chain under the level gets its first child. Otherwise a last category
        // that differs gets a new sibling, and a matching last category is reused.
        if (lCategoryTreeNode == null)
        {
        	// If no other Category then use Level to add a child
        	lCategoryTreeNode = lLevelTreeNode.addChild(lLevel, lCategory, null, null);
        }
        else if (lCategoryTreeNode.getCategory().equals(lCategory))
        {
        	// Stay with lCategoryTreeNode
        }
        else
        {
        	lCategoryTreeNode = lCategoryTreeNode.addSibling(lLevel, lCategory, null, null);
        }
        
        // Add Difficulty as a Sibling since doesn't exist
        TreeNode<L, C, D, P> lDifficultyTreeNode = findLastDifficultyTreeNode(lLevel, lCategory);
        // A freshly created category has no difficulty yet, so the play goes in as its first
        // child.
        if (lDifficultyTreeNode == null)
        {
        	// If no Difficulty for Level and Category, then use Category as child
        	lDifficultyTreeNode = lCategoryTreeNode.addChild(lLevel, lCategory, lDifficulty, lPlay);
        }
        else
        {
        	lDifficultyTreeNode = lDifficultyTreeNode.addSibling(lLevel, lCategory, lDifficulty, lPlay);
        }
        return(lDifficultyTreeNode);
    }
}
