/*
 * Holds one node of the first-child, next-sibling tree used by Tree: four payload slots for level,
 * category, difficulty and play, plus parent, child and sibling links. New nodes are linked
 * through addChild and addSibling. Each creates the node, gives it the right parent and overwrites
 * this node's child or sibling link.
 */
package com.cyletix.domain;

public class TreeNode<L, C, D, P>
{
	public TreeNode(L pLevel, C pWordCategory, D pGameDifficulty, P pPlay)
	{
		_Level = pLevel;
		_Category = pWordCategory;
		_Difficulty = pGameDifficulty;
		_Play = pPlay;
        _Parent = null;
        _Child = null;
        _Sibling = null;
	}
	public TreeNode(L pLevel, C pCategory, D pDifficulty, P pPlay, TreeNode<L, C, D, P> pParent, TreeNode<L, C, D, P> pChild, TreeNode<L, C, D, P> pSibling)
	{
		_Level = pLevel;
		_Category = pCategory;
		_Difficulty = pDifficulty;
		_Play = pPlay;
        _Parent = pParent;
        _Child = pChild;
        _Sibling = pSibling;
	}
	public L getLevel()
	{
		return _Level;
	}
	public void setLevel(L pLevel)
	{
		_Level = pLevel;
	}
	public C getCategory()
	{
		return _Category;
	}
	public void setCategory(C pCategory)
	{
		_Category = pCategory;
	}
    public D getDifficulty()
    {
    	return _Difficulty;
    }
    public void setDifficulty(D pDifficulty)
    {
    	_Difficulty = pDifficulty;
    }
    public P getPlay()
    {
    	return _Play;
    }
    public void setPlay(P pPlay)
    {
    	_Play = pPlay;
    }
    public TreeNode<L, C, D, P> getParent()
    {
        return _Parent;
    }
    public void setParent(TreeNode<L, C, D, P> pParent)
    {
        _Parent = pParent;
    }
    public TreeNode<L, C, D, P> getChild()
    {
        return _Child;
    }
    public void setChild(TreeNode<L, C, D, P> pChild)
    {
        _Child = pChild;
    }
    public TreeNode<L, C, D, P> getSibling()
    {
        return _Sibling;
    }
    public void setSibling(TreeNode<L, C, D, P> pSibling)
    {
        _Sibling = pSibling;
    }
    @Override
    public String toString()
    {
    	// Null slots are skipped and a trailing space always follows. A node with level 1,
    	// category X, no difficulty and no play gives "1 X ".
    	String lReturn= new StringBuilder()
    		.append(_Level == null ?"":_Level.toString())
    		.append(_Category == null ?"":(" " + _Category.toString()))
    		.append(_Difficulty == null ?"":(" " + _Difficulty.toString()))
    		.append(_Play == null ?"":(" " + _Play.toString()))
    		.append(" ")
    		.toString();
    	return(lReturn);
    }
    @Override
    public boolean equals(Object pO)
    {
    	// equals and hashCode keep Object identity, so two nodes with the same keys differ. Tree
    	// therefore compares the keys explicitly.
    	return super.equals(pO);
    }
    @Override
    public int hashCode()
    {
    	return super.hashCode();
    }

    public boolean isRoot()
    {
        return (_Parent == null);
    }
    public boolean isLeaf()
    {
        return (_Child == null);
    }
    public int getDistance()
    {
        // Counts parent hops recursively: in trees built by Tree the root is 0, a level 1, a
        // category 2 and a difficulty 3.
        int distance = 0;
        if(isRoot())
        {
            distance = 0;
        }
        else
        {
            distance = _Parent.getDistance() + 1;
        }
        return distance;
    }
    public TreeNode<L, C, D, P> addChild(L pLevel, C pCategory, D pDifficulty, P pPlay)
    {
        // Replaces any existing child link, so earlier children become unreachable from this node.
        // Tree calls it only when the child chain is empty.
        TreeNode<L, C, D, P> lChildNode = new TreeNode<L, C, D, P>(pLevel, pCategory, pDifficulty, pPlay);
        lChildNode._Parent = this;
        lChildNode._Sibling = null;
        lChildNode._Child = null;
        this._Child = lChildNode;
        return lChildNode;
    }
    public TreeNode<L, C, D, P> addSibling(L pLevel, C pCategory, D pDifficulty, P pPlay)
    {
        // The new sibling shares this node's parent, and this node's previous sibling link is
        // overwritten. It is therefore meant to be called on the last node of a chain.
        TreeNode<L, C, D, P> lSiblingNode = new TreeNode<L, C, D, P>(pLevel, pCategory, pDifficulty, pPlay);
        lSiblingNode._Parent = this._Parent;
        lSiblingNode._Sibling = null;
        lSiblingNode._Child = null;
        this._Sibling = lSiblingNode;
        return lSiblingNode;
    }
    
    private L _Level = null;
    private C _Category = null;
    private D _Difficulty = null; 
    private P _Play = null;
    
    private TreeNode<L, C, D, P> _Parent;
    private TreeNode<L, C, D, P> _Child;
    private TreeNode<L, C, D, P> _Sibling;
}
